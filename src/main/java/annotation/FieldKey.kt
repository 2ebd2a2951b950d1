package annotation

/**
 * The key an Ads_class field is stored under (the ad unit's name in the remote ad settings).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class FieldKey(val value: String)
