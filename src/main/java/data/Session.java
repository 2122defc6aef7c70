/*
 * Keeps per-process session values, such as identifiers, tokens, credentials and user profile
 * text, in one shared object. getInstance creates that object on its first call and returns the
 * same one afterwards, so a value set by one caller is seen by every later caller. Every property
 * is a private String with plain accessors and is null until set; nothing here checks, clears or
 * saves the values.
 */
package data;

public class Session {

    /**
     * Package-private, so classes in the data package can read or replace the shared object
     * directly; replacing it hides every stored value from later getInstance callers.
     */
    static Session instance;

    private String sessionName, deviceId, syncToken, displayName, cookie;

    private String installId, clientVersion;

    /**
     * Calling new Session() elsewhere gives a separate object whose values are not shared with the
     * one returned here.
     */
    public static Session getInstance() {
        if (instance == null) {
            instance = new Session();
        }
        return instance;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    private String sessionId, sessionKey, pushToken, locationName;

    public void setInstallId(String installId) {
        this.installId = installId;
    }

    public String getInstallId() {
        return installId;
    }

    /**
     * lastSync is declared further down, but a field's position in the class does not matter to
     * methods in Java; other fields here are likewise declared among the methods.
     */
    public void setLastSync(String lastSync) {
        this.lastSync = lastSync;
    }

    public String getLastSync() {
        return lastSync;
    }

    /**
     * Some parameter names differ from the field names, as here and in setDisplayName, setAuthHost
     * and setPushToken; each setter still writes the field its method name says.
     */
    public void setSyncToken(String token) {
        this.syncToken = token;
    }

    public String getSyncToken() {
        return syncToken;
    }

    private String theme, countryName, cityName, lastSync;


    /**
     * sessionId and sessionKey are separate values; setting one does not change the other.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getTheme() {
        return theme;
    }

    public void setDisplayName(String name) {
        this.displayName = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * The cookie, tokens and password stay as plain strings for the life of this object; to drop
     * one, call its setter with null.
     */
    public void setCookie ( String cookie )  {
        this.cookie = cookie;
    }

    public String getCookie() {
        return this.cookie;
    }

    private String password, userId, authHost;

    public String getSessionId() {
        return sessionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryName() {
        return countryName;
    }

    /**
     * phoneNumber and bio are declared below their accessors, which is legal for the same reason
     * as with lastSync.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    private String phoneNumber, bio, locale, serverUrl, userAgent, birthDate, emailAddress, refreshToken, avatarUrl, accessToken;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getBio() {
        return bio;
    }

    /**
     * accessToken and refreshToken are independent: storing a new access token leaves the refresh
     * token as it was.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAuthHost(String host) {
        this.authHost = host;
    }

    public String getAuthHost() {
        return authHost;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationName() {
        return locationName;
    }

    /**
     * No method resets the whole session at once, so each value stays until it is overwritten or
     * the shared instance is replaced.
     */
    public void setPushToken(String token) {
        this.pushToken = token;
    }

    public String getPushToken() {
        return pushToken;
    }
}
