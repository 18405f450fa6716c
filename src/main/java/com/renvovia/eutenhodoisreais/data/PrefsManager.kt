/*
 * Keeps the app's settings, profile fields and saved collections in one private SharedPreferences
 * file, with each value exposed as a property. Each getter reads the file on every access, and
 * each setter writes through an edit block. Four lists are stored as Gson JSON strings, and marked
 * chapters use a native string set. initialize must run first, because prefs is lateinit. It opens
 * the file, seeds the Bible-version and font-size LiveData, and registers this object as the
 * change listener, so later writes to those two keys reach observers.
 */
package com.renvovia.eutenhodoisreais.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.UUID

/**
 * Gerenciador central para todas as operações de leitura e escrita nas SharedPreferences do aplicativo.
 *
 * Fornece uma interface única para acessar e modificar dados do usuário, estado do aplicativo
 * e outras configurações. Também utiliza LiveData para notificar a UI sobre mudanças em
 * preferências específicas.
 */
object PrefsManager : SharedPreferences.OnSharedPreferenceChangeListener {

    // Deve ser inicializado por initialize() antes de qualquer acesso.
    private lateinit var prefs: SharedPreferences

    // --- Constantes ---
    private const val KEY_APP_THEME = "app_theme"
    private const val KEY_BIBLE_VERSION = "bible_version"
    /**
     * Key strings mix lower and upper case. Renaming any of them leaves data already saved under
     * the old key unread.
     */
    private const val KEY_MARKED_CHAPTERS = "MARKED_CHAPTERS"
    private const val KEY_ACCOUNT = "ACCOUNT"
    private const val KEY_USERNAME = "USERNAME"
    private const val KEY_USER_UID = "USER_UID"
    private const val KEY_LAST_BOOK_ABBREV = "LAST_BOOK_ABBREV"
    private const val KEY_LAST_CHAPTER = "LAST_CHAPTER"
    private const val KEY_QUIZ_MAX_SCORE = "QUIZ_MAX_SCORE"
    private const val KEY_RELIGION = "USER_RELIGIAO"
    private const val KEY_PHONE = "USER_CELULAR"
    private const val KEY_EMAIL = "EMAIL"
    private const val KEY_PHOTO = "USER_PHOTO"
    private const val KEY_NAME = "NAME"
    private const val KEY_NOTIFICATIONS_LIST = "NOTIFICATIONS_LIST"
    private const val KEY_FAVORITE_HYMNS = "FAVORITE_HYMNS"
    private const val KEY_MARKED_VERSES = "MARKED_VERSES"
    private const val KEY_FONT_SIZE = "font_size"
    private const val KEY_USER_UUID = "USER_UUID"
    private const val KEY_VERSE_OF_THE_DAY_DATE = "VERSE_OF_THE_DAY_DATE"
    private const val KEY_VERSE_OF_THE_DAY_REF = "VERSE_OF_THE_DAY_REF"
    private const val KEY_PUSH_TOKEN = "PUSH_TOKEN"

    private const val KEY_SHOW_ADMOB_BANNER = "SHOW_ADMOB_BANNER"
    private const val KEY_SHOW_ADMOB_INTERSTITIAL = "SHOW_ADMOB_INTERSTITIAL"
    private const val KEY_SHOW_FACEBOOK_BANNER = "SHOW_FACEBOOK_BANNER"
    private const val KEY_SHOW_FACEBOOK_INTERSTITIAL = "SHOW_FACEBOOK_INTERSTITIAL"

    private const val KEY_PLAYER_ID = "PLAYER_ID"
    private const val KEY_IS_PRO_VERSION = "IS_PRO_VERSION"
    private const val KEY_PENDING_PURCHASES = "PENDING_PURCHASES"

    // Bible Version
    private val _bibleVersionLiveData = MutableLiveData<String>()
    /**
     * Only the public read-only view is exposed. Values are posted only by initialize and
     * onSharedPreferenceChanged, so callers change the version through the bibleVersion setter.
     */
    val bibleVersionLiveData: LiveData<String> = _bibleVersionLiveData

    // Font Size
    private val _fontSizeLiveData = MutableLiveData<Int>()
    val fontSizeLiveData: LiveData<Int> = _fontSizeLiveData

    /**
     * Each assignment is its own edit, so up to seven separate writes happen. The -1 and 0 match
     * the getters' defaults, so reads afterwards look as if nothing was saved. Profile, account,
     * theme, version, font size, UUID, ad flags, ad-free time and pending purchases are left
     * unchanged.
     */
    fun clearAllAppData() {
        markedChapters = emptySet()
        markedVerses = emptyList()
        favoriteHymns = emptyList()
        notifications = emptyList()
        // Putting a null string removes the key, so the getter falls back to null.
        lastReadBookAbbrev = null
        lastReadChapter = -1
        quizMaxScore = 0
    }

    fun initialize(context: Context) {
        prefs = context.getSharedPreferences("com.renvovia.eutenhodoisreais.prefs", Context.MODE_PRIVATE)
        // The elvis is there because the platform String? return type allows null; the stored
        // value or "nvi" is used otherwise.
        _bibleVersionLiveData.value = prefs.getString(KEY_BIBLE_VERSION, "nvi") ?: "nvi"
        _fontSizeLiveData.value = prefs.getInt(KEY_FONT_SIZE, 18)
        // Registration happens after seeding, so observers start with the stored values and then
        // follow changes. LiveData.setValue must run on the main thread, which also applies to
        // calling initialize.
        prefs.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * key can be null when the whole file is cleared, and the when ignores that case as well as
     * every other key. The defaults here match those in initialize and the getters.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        when (key) {
            KEY_BIBLE_VERSION -> _bibleVersionLiveData.value = sharedPreferences.getString(key, "nvi") ?: "nvi"
            KEY_FONT_SIZE -> _fontSizeLiveData.value = sharedPreferences.getInt(key, 18)
        }
    }


    // --- Propriedades (Getters/Setters) ---

    var appTheme: String
        get() = prefs.getString(KEY_APP_THEME, "system") ?: "system"
        set(value) = prefs.edit { putString(KEY_APP_THEME, value) }

    /**
     * Writing here fires onSharedPreferenceChanged, which refreshes bibleVersionLiveData. This
     * holds only when the stored value actually changes.
     */
    var bibleVersion: String
        get() = prefs.getString(KEY_BIBLE_VERSION, "nvi") ?: "nvi"
        set(value) = prefs.edit { putString(KEY_BIBLE_VERSION, value) }

    var fontSize: Int
        get() = prefs.getInt(KEY_FONT_SIZE, 18)
        set(value) = prefs.edit { putInt(KEY_FONT_SIZE, value) }

    var account: String?
        get() = prefs.getString(KEY_ACCOUNT, null)
        set(value) = prefs.edit { putString(KEY_ACCOUNT, value) }

    var username: String?
        get() = prefs.getString(KEY_USERNAME, null)
        set(value) = prefs.edit { putString(KEY_USERNAME, value) }

    var uid: String?
        get() = prefs.getString(KEY_USER_UID, null)
        set(value) = prefs.edit { putString(KEY_USER_UID, value) }

    var religion: String?
        get() = prefs.getString(KEY_RELIGION, null)
        set(value) = prefs.edit { putString(KEY_RELIGION, value) }

    var phone: String?
        get() = prefs.getString(KEY_PHONE, null)
        set(value) = prefs.edit { putString(KEY_PHONE, value) }

    /**
     * The key is an inline literal, not one of the constants above, and 0 is returned when nothing
     * is stored.
     */
    var adFreeUntilTimestamp: Long
        get() = prefs.getLong("AD_FREE_UNTIL", 0L)
        set(value) = prefs.edit { putLong("AD_FREE_UNTIL", value) }

    var email: String?
        get() = prefs.getString(KEY_EMAIL, null)
        set(value) = prefs.edit { putString(KEY_EMAIL, value) }

    var photoUrl: String?
        get() = prefs.getString(KEY_PHOTO, null)
        set(value) = prefs.edit { putString(KEY_PHOTO, value) }

    var name: String?
        get() = prefs.getString(KEY_NAME, null)
        set(value) = prefs.edit { putString(KEY_NAME, value) }

    var playerId: String?
        get() = prefs.getString(KEY_PLAYER_ID, null)
        set(value) = prefs.edit { putString(KEY_PLAYER_ID, value) }

    /**
     * The flag is text, not a boolean. A missing or removed key reads as "NAO", so callers compare
     * strings.
     */
    var isProVersion: String?
        get() = prefs.getString(KEY_IS_PRO_VERSION, "NAO")
        set(value) = prefs.edit { putString(KEY_IS_PRO_VERSION, value) }

    var quizMaxScore: Int
        get() = prefs.getInt(KEY_QUIZ_MAX_SCORE, 0)
        set(value) = prefs.edit { putInt(KEY_QUIZ_MAX_SCORE, value) }

    var verseOfTheDayDate: String?
        get() = prefs.getString(KEY_VERSE_OF_THE_DAY_DATE, null)
        set(value) = prefs.edit { putString(KEY_VERSE_OF_THE_DAY_DATE, value) }

    var verseOfTheDayRefJson: String?
        get() = prefs.getString(KEY_VERSE_OF_THE_DAY_REF, null)
        set(value) = prefs.edit { putString(KEY_VERSE_OF_THE_DAY_REF, value) }

    var pushToken: String?
        get() = prefs.getString(KEY_PUSH_TOKEN, null)
        set(value) = prefs.edit { putString(KEY_PUSH_TOKEN, value) }

    var uuid: String?
        get() = prefs.getString(KEY_USER_UUID, null)
        set(value) = prefs.edit { putString(KEY_USER_UUID, value) }

    /**
     * Obtém o UUID salvo; se ainda não existir, gera um novo e o persiste.
     *
     * @return O UUID existente ou recém-gerado.
     */
    fun getOrCreateUuid(): String {
        // The value is read once into a local, so the null check and the return use the same
        // value.
        var existingUuid = uuid

        if (existingUuid == null) {
            // O UUID ainda não existe: gera um novo.
            existingUuid = UUID.randomUUID().toString()

            // Writing through the uuid setter makes every later call return this same identifier.
            uuid = existingUuid // Persiste o novo UUID
            // The new identifier is printed to standard output.
            println("UUID gerado pela primeira vez: $existingUuid")
        }

        return existingUuid
    }

    var showAdmobBanner: String?
        get() = prefs.getString(KEY_SHOW_ADMOB_BANNER, null)
        set(value) = prefs.edit { putString(KEY_SHOW_ADMOB_BANNER, value) }

    var showAdmobInterstitial: String?
        get() = prefs.getString(KEY_SHOW_ADMOB_INTERSTITIAL, null)
        set(value) = prefs.edit { putString(KEY_SHOW_ADMOB_INTERSTITIAL, value) }

    var showFacebookBanner: String?
        get() = prefs.getString(KEY_SHOW_FACEBOOK_BANNER, null)
        set(value) = prefs.edit { putString(KEY_SHOW_FACEBOOK_BANNER, value) }

    var showFacebookInterstitial: String?
        get() = prefs.getString(KEY_SHOW_FACEBOOK_INTERSTITIAL, null)
        set(value) = prefs.edit { putString(KEY_SHOW_FACEBOOK_INTERSTITIAL, value) }

    var lastReadBookAbbrev: String?
        get() = prefs.getString(KEY_LAST_BOOK_ABBREV, null)
        set(value) = prefs.edit { putString(KEY_LAST_BOOK_ABBREV, value) }

    /**
     * -1 means no chapter has been recorded.
     */
    var lastReadChapter: Int
        get() = prefs.getInt(KEY_LAST_CHAPTER, -1)
        set(value) = prefs.edit { putInt(KEY_LAST_CHAPTER, value) }

    /**
     * A set cannot hold duplicates or keep order. An absent key gives an empty set.
     */
    var markedChapters: Set<String>
        get() = prefs.getStringSet(KEY_MARKED_CHAPTERS, emptySet()) ?: emptySet()
        set(value) = prefs.edit { putStringSet(KEY_MARKED_CHAPTERS, value) }
    // Listas serializadas
    var notifications: List<NotificationData>
        get() {
            // When the key is absent, an empty list is returned instead of parsing.
            val json = prefs.getString(KEY_NOTIFICATIONS_LIST, null)
            if (json != null) {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // NotificationData objects rather than generic maps.
                val type: Type = object : TypeToken<List<NotificationData>>() {}.type
                return Gson().fromJson<List<NotificationData>>(json, type)!!
            }
            return emptyList()
        }
        set(value) {
            // Guarda no máximo as 50 primeiras notificações
            val json = Gson().toJson(value.take(50))
            prefs.edit { putString(KEY_NOTIFICATIONS_LIST, json) }
        }

    var favoriteHymns: List<FavoriteHymn>
        get() {
            // This follows the same read-and-parse path as notifications, but with FavoriteHymn
            // elements.
            val json = prefs.getString(KEY_FAVORITE_HYMNS, null)
            if (json != null) {
                val type: Type = object : TypeToken<List<FavoriteHymn>>() {}.type
                return Gson().fromJson<List<FavoriteHymn>>(json, type)!!
            }
            return emptyList()
        }
        set(value) {
            // The whole list is re-serialized on each write, with no size limit. To add one hymn,
            // read the list, change a copy and assign it back.
            val json = Gson().toJson(value)
            prefs.edit { putString(KEY_FAVORITE_HYMNS, json) }
        }

    var markedVerses: List<MarkedVerse>
        get() {
            // An absent key yields an empty list, so callers need no null handling.
            val json = prefs.getString(KEY_MARKED_VERSES, null)
            if (json != null) {
                val type: Type = object : TypeToken<List<MarkedVerse>>() {}.type
                return Gson().fromJson<List<MarkedVerse>>(json, type)!!
            }
            return emptyList()
        }
        set(value) {
            // The full list replaces the stored JSON. Removing a verse means assigning the list
            // without it.
            val json = Gson().toJson(value)
            prefs.edit { putString(KEY_MARKED_VERSES, json) }
        }
    /**
     * Pending purchases follow the same JSON pattern. clearAllAppData does not reset them.
     */
    var pendingPurchases: List<PendingPurchase>
        get() {
            val json = prefs.getString(KEY_PENDING_PURCHASES, null)
            if (json != null) {
                val type: Type = object : TypeToken<List<PendingPurchase>>() {}.type
                return Gson().fromJson<List<PendingPurchase>>(json, type)!!
            }
            return emptyList()
        }
        set(value) {
            // There is no cap here, unlike notifications. The entire list is written each time.
            val json = Gson().toJson(value)
            prefs.edit { putString(KEY_PENDING_PURCHASES, json) }
        }

}
