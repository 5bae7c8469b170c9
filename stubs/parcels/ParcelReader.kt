// The SafeParcelReader adapter under app/parcel2's package name.
package parcels

typealias ParcelReader = reader.ParcelReader
