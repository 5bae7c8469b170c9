// Stand-ins for play-services-base's SafeParcelResponse and field-map classes, under app/fido's names.
package response

import android.os.Parcel
import android.os.Parcelable
import app.fido.parcel.ParcelCreator
import com.google.android.gms.common.server.response.FastJsonResponse

// Each CREATOR is the merged creator kind that reads it.
@Suppress("UNCHECKED_CAST")
private fun <T> creator(kind: Int) = ParcelCreator(kind) as Parcelable.Creator<T>

// A FastJsonResponse.Field, read by the served library's own creator.
class FieldSpec(val field: FastJsonResponse.Field<*, *>) {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<FieldSpec> {
            override fun createFromParcel(parcel: Parcel) =
                FieldSpec(FastJsonResponse.Field.CREATOR.createFromParcel(parcel) as FastJsonResponse.Field<*, *>)

            override fun newArray(size: Int) = arrayOfNulls<FieldSpec>(size)
        }
    }
}

class FieldEntry(val field: FieldSpec?, val key: String?, val version: Int) {
    companion object { @JvmField val CREATOR = creator<FieldEntry>(8) }
}

class FieldDictionary(val version: Int, val rootClassName: String?, val classes: List<*>?) {
    companion object { @JvmField val CREATOR = creator<FieldDictionary>(9) }
}

class ClassFields(val version: Int, val className: String?, val fields: List<*>?) {
    companion object { @JvmField val CREATOR = creator<ClassFields>(10) }
}

class ParcelResponse(val version: Int, val data: Parcel?, val fields: FieldDictionary?)
