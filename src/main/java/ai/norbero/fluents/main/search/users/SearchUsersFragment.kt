package ai.norbero.fluents.main.search.users

/** The people search tab under the name MainActivity uses. */
typealias SearchUsersFragment = app.search.users.PeopleSearchFragment
