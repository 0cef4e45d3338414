package ai.norbero.fluents

import android.content.Context

/** The app's Application: its companion holds the application context for code that has none. */
class Application : android.app.Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }

    companion object {
        /**
         * Set in onCreate; reading it before the Application is created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context

        fun getContext(): Context = appContext
    }
}
