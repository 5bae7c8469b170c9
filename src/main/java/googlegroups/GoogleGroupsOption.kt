package googlegroups

interface Validatable {
    val isValid: Boolean
}

/**
 * The register form's Google Groups choice: no group (NoGoogleGroups) or a group e-mail
 * (GoogleGroupsEmail).
 */
sealed interface GoogleGroupsOption : Validatable

object NoGoogleGroups : GoogleGroupsOption {
    override val isValid: Boolean get() = true
}
