package googlegroups

interface Validatable {
    val isValid: Boolean
}

/**
 * The register form's Google Groups choice: no group (GoogleGroupsState) or a group e-mail
 * (GoogleGroups, also named GoogleGroupsEmail).
 */
sealed interface GoogleGroupsOption : Validatable

object GoogleGroupsState : GoogleGroupsOption {
    override val isValid: Boolean get() = true
}

typealias GoogleGroupsEmail = GoogleGroups

// The register form's distribution-method field holds the option under this name.
typealias MethodType = GoogleGroupsOption
