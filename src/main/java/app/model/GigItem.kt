/*
 * GigItem is one gig record with three roles: Gson fills it from JSON through the SerializedName
 * keys, Android Parcel carries it between components, and FastAdapter shows it as a list row. The
 * Parcel constructor and writeToParcel read and write the same fields in the same order, and the
 * CREATOR companion rebuilds items from that stream. When a row is bound, ViewHolder.bindView
 * fills the gig layout from the item's fields and from getTypeLabel, getBudget and fluentsLabel.
 * The status text it shows depends on the shared UserPrefs state, and icons and images are loaded
 * through the helper loaders.
 */
package app.model

import ai.norbero.fluents.R
import ai.norbero.fluents.views.CircularImageView
import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.config.Constants
import app.config.ViewIds
import app.config.GigStatus
import app.ui.helpers.GlideRequests
import app.ui.helpers.IconLoader
import app.ui.helpers.ImageLoader
import app.ui.helpers.TextStyler
import app.ui.helpers.UserPrefs
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import net.steamcrafted.materialiconlib.MaterialIconView

/**
 * The no-argument primary constructor leaves every field at its default, and the Parcel
 * constructor calls it first and then overwrites each field from the stream.
 */
class GigItem() : AbstractItem<GigItem.ViewHolder>(), Parcelable {
    @SerializedName("request_professions")
    @Expose
    var requestProfessions: List<Int>? = null

    @SerializedName("id")
    @Expose
    var id: Int = -1

    @SerializedName("type_gig")
    @Expose
    var typeGig: Int = -1

    @SerializedName("type_sns")
    @Expose
    var typeSns: Int = -1

    @SerializedName("payment")
    @Expose
    var payment: Int = -1

    /**
     * This defaults to 1, so a gig counts as public unless the JSON sends another value.
     */
    @SerializedName("is_public")
    @Expose
    var publicCode: Int = 1

    /**
     * Only the exact code 1 counts as public, so 0, 2 or any other value is shown as private.
     */
    val isPublic: Boolean
        get() {
            return publicCode == 1
        }

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("avatar")
    @Expose
    var avatar: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("requirement")
    @Expose
    var requirement: String? = null

    @SerializedName("from")
    @Expose
    var from: String? = null

    @SerializedName("to")
    @Expose
    var to: String? = null

    @SerializedName("publish_start")
    @Expose
    var publishStart: String? = null

    @SerializedName("publish_end")
    @Expose
    var publishEnd: String? = null

    /**
     * The nullable Int fields go through writeValue and readValue rather than writeInt, so a null
     * survives the parcel round trip.
     */
    @SerializedName("paid")
    @Expose
    var paid: Int? = null

    @SerializedName("rate_or_range")
    @Expose
    var rateOrRange: String? = null

    @SerializedName("referral")
    @Expose
    var referral: Int? = null

    @SerializedName("location")
    @Expose
    var location: String? = null

    @SerializedName("country")
    @Expose
    var country: String? = null

    @SerializedName("fluent_status")
    @Expose
    var fluentStatus: String? = null

    @SerializedName("number_of_fluents")
    @Expose
    var numberOfFluents: Int? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("is_saved")
    @Expose
    var isSaved: Boolean = false

    @SerializedName("brand_id")
    @Expose
    var brandId: Int? = null

    @SerializedName("joined")
    @Expose
    var joined: Int? = null

    @SerializedName("professions")
    @Expose
    var professions: List<Profession>? = null

    @SerializedName("request_hashtags")
    @Expose
    var hashtagsReq: String? = null

    @SerializedName("hashtag")
    @Expose
    var hashtag: String? = null

    @SerializedName("hashtags")
    @Expose
    var hashtags: List<HashTag>? = null

    @SerializedName("categories")
    @Expose
    var categories: String? = null

    @SerializedName("brand")
    @Expose
    var brand: User? = null

    // Fields are read in the same order as writeToParcel writes them
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        title = parcel.readString()
        avatar = parcel.readString()
        description = parcel.readString()
        requirement = parcel.readString()

        typeGig = parcel.readInt()
        typeSns = parcel.readInt()

        from = parcel.readString()
        to = parcel.readString()

        publishStart = parcel.readString()
        publishEnd = parcel.readString()

        payment = parcel.readInt()
        // readValue returns Any?, and the safe cast turns a written null back into null instead of
        // throwing.
        paid = parcel.readValue(Int::class.java.classLoader) as? Int
        rateOrRange = parcel.readString()
        referral = parcel.readValue(Int::class.java.classLoader) as? Int
        location = parcel.readString()
        country = parcel.readString()

        fluentStatus = parcel.readString()
        numberOfFluents = parcel.readValue(Int::class.java.classLoader) as? Int
        status = parcel.readString()
        // isSaved travels as a single byte, and any nonzero byte reads back as true.
        isSaved = parcel.readByte() != 0.toByte()
        brandId = parcel.readValue(Int::class.java.classLoader) as? Int
        joined = parcel.readValue(Int::class.java.classLoader) as? Int
        // A list written as null by writeTypedList comes back from createTypedArrayList as null,
        // not as an empty list.
        professions = parcel.createTypedArrayList(Profession.CREATOR)
        hashtagsReq = parcel.readString()
        hashtag = parcel.readString()
        hashtags = parcel.createTypedArrayList(HashTag.CREATOR)
        categories = parcel.readString()
        brand = parcel.readParcelable(User::class.java.classLoader)
        // publicCode is last on both sides, so a new field must be added at the same position in
        // this constructor and in writeToParcel.
        publicCode = parcel.readInt()
    }

    val postSummary: String
        get() {
            // This builds share text: the brand's username, a blank line, then the title and the
            // description on separate lines.
            return "${brand?.username} has post a gig: \n\n${title}\n${description}"
        }

    /** The action that toggles the signed-in fluent's bookmark of this gig. */
    val saveAction: String
        get() = if (isSaved) "UNSAVE" else "SAVE"

    val fluentsLabel: String
        get() {
            // A missing joined count shows as 0, so joined 3 with numberOfFluents 10 gives "3/10".
            return "${joined ?: 0}/${numberOfFluents}"
        }

    override fun toString(): String {
        // A plain Gson() ignores @Expose, so this JSON includes every non-transient field of the
        // item.
        return Gson().toJson(this)
    }

    /**
     * The write order here must match the Parcel constructor line for line, or every later field
     * would be read into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(avatar)
        parcel.writeString(description)
        parcel.writeString(requirement)

        parcel.writeInt(typeGig)
        parcel.writeInt(typeSns)

        parcel.writeString(from)
        parcel.writeString(to)

        parcel.writeString(publishStart)
        parcel.writeString(publishEnd)

        parcel.writeInt(payment)
        parcel.writeValue(paid)
        parcel.writeString(rateOrRange)
        parcel.writeValue(referral)
        parcel.writeString(location)
        parcel.writeString(country)

        parcel.writeString(fluentStatus)
        parcel.writeValue(numberOfFluents)
        parcel.writeString(status)
        parcel.writeByte(if (isSaved) 1.toByte() else 0.toByte())
        parcel.writeValue(brandId)
        parcel.writeValue(joined)
        parcel.writeTypedList(professions)
        parcel.writeString(hashtagsReq)
        parcel.writeString(hashtag)
        parcel.writeTypedList(hashtags)
        parcel.writeString(categories)
        // brand is written with its class name and read back with User's class loader.
        parcel.writeParcelable(brand, flags)
        parcel.writeInt(publicCode)
    }

    fun getBudget(ctx: Context): String {
        // Without a rate the budget is empty, even when payment is set.
        if (rateOrRange == null)
            return ""

        // payment is a 1-based index into the payment type names
        var paymentType = if ((payment > 0)) ctx.resources.getStringArray(R.array.paymentType)[payment - 1] else ""
        // With rateOrRange "50" and payment 2, this gives "$50 " followed by the second
        // paymentType entry. With payment 0 or -1 it gives "$50 " with a trailing space.
        return "\$$rateOrRange $paymentType"
    }

    fun getTypeLabel(ctx: Context): String {
        // typeGig values 1 to 3 map to their own labels, and any other value, including the
        // default -1, maps to R.string.empty.
        return ctx.getString(when (typeGig) {
            1 -> R.string.gig_type_1
            2 -> R.string.gig_type_2
            3 -> R.string.gig_type_3
            else -> R.string.empty
        })
    }

    override fun describeContents(): Int {
        // The parcel holds no file descriptors, so there are no special contents to flag.
        return 0
    }

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val type: Int
        get() {
            // FastAdapter uses this id to tell this item type apart, and it inflates layoutRes for
            // each row.
            return R.id.gig_item_id
        }

    override val layoutRes: Int
        get() {
            return R.layout.view_item_gig_home
        }

    /**
     * Every bind looks each child view up by id.
     */
    class ViewHolder(var view: View) : FastAdapter.ViewHolder<GigItem>(view) {

        /**
         * Nothing is cleared on unbind, so the text and images stay until the next bindView
         * overwrites them.
         */
        override fun unbindView(item: GigItem) {
        }

        @SuppressLint("SetTextI18n")
        override fun bindView(item: GigItem, payloads: MutableList<Any>) {
            view.findViewById<TextView>(ViewIds.title).text = item.title
            // The type field gets an earth icon for public gigs and a lock icon otherwise, and its
            // text is set further down.
            IconLoader.load(view.findViewById<TextView>(ViewIds.type),
                    if (item.isPublic) Constants.Icon.COMPANION.earthIcon else Constants.Icon.COMPANION.lockOutlineIcon)


            view.findViewById<TextView>(ViewIds.user_name).text = "${item.brand?.username ?: ""} "
            // The style is applied before the status text is assigned.
            TextStyler.applyStyle(view.findViewById<TextView>(ViewIds.status))
            // Fluent users see their own status for the gig, everyone else the gig's status
            view.findViewById<TextView>(ViewIds.status).text =
                    (if (UserPrefs.INSTANCE.isFluent()) (item.fluentStatus?.let {
                        // Enum valueOf throws IllegalArgumentException when fluentStatus is not
                        // exactly a GigStatus constant name, and a null label falls back to an
                        // empty string.
                        GigStatus.valueOf(it).label ?: ""
                    } ?: "") else {
                        // For other users the raw status is lowercased, and underscores become
                        // spaces, so "OPEN_NOW" shows as "open now".
                        item.status?.toLowerCase()
                    })?.replace("_", " ")

            view.findViewById<TextView>(ViewIds.type).text = "${item.getTypeLabel(view.context)} "
            view.findViewById<TextView>(ViewIds.requirement).text = item.requirement
            view.findViewById<TextView>(ViewIds.description).text = item.description
            view.findViewById<TextView>(ViewIds.location).text = item.location
            view.findViewById<TextView>(ViewIds.budget).text = item.getBudget(view.context)
            view.findViewById<TextView>(ViewIds.number).text = item.fluentsLabel

            // GONE rather than INVISIBLE lets the layout close the gap for unsaved gigs.
            view.findViewById<MaterialIconView>(ViewIds.isSaved).visibility =
                    if (item.isSaved) View.VISIBLE else View.GONE

            IconLoader.load(view.findViewById<TextView>(ViewIds.budget),
                    Constants.Icon.COMPANION.cashUsdIcon)

            IconLoader.load(view.findViewById<TextView>(ViewIds.number),
                    Constants.Icon.COMPANION.accountCheckIcon)

            // The brand's avatar goes into the circular view and the gig's own avatar into the
            // main image, and a missing brand passes a null URL.
            ImageLoader.loadUrl(GlideRequests.with(view.context), item.brand?.avatar,
                    view.findViewById<CircularImageView>(ViewIds.user_avatar))
            ImageLoader.loadUrl(GlideRequests.with(view.context), item.avatar,
                    view.findViewById<ImageView>(ViewIds.imageView))
        }

    }


    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it reads a GigItem from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<GigItem> {
        override fun createFromParcel(parcel: Parcel): GigItem {
            return GigItem(parcel)
        }

        override fun newArray(size: Int): Array<GigItem?> {
            // The array starts filled with nulls, and Parcel fills its slots as it reads each
            // item.
            return arrayOfNulls(size)
        }
    }
}
