// androidx.credentials' GetCredentialException under the copy's name.
package x1

typealias d_2 = androidx.credentials.exceptions.GetCredentialException
