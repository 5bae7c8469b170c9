package googlegroups

import validation.emailRegex

/**
 * Equality and hashing compare the email text exactly as given, untrimmed.
 */
data class GoogleGroupsEmail(
    val email: String
) : GoogleGroupsOption {

    // Valid when the address is not blank and matches the e-mail pattern.
    override val isValid: Boolean
        get() = !email.isBlank() && emailRegex.matches(email)
}
