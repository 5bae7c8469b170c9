/*
 * Abstract base with no members of its own, implementing ApiInterface.
 */
package app.parcel;

public abstract class BaseApiResult implements com.google.android.gms.common.api.ApiInterface {
}
