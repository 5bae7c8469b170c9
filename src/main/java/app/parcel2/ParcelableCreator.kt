/*
 * Decodes parcel data into one of many payload and codec objects, and the integer kind given at
 * construction picks both the array type from newArray and the decoding branch in
 * createFromParcel. Most branches share one loop: ParcelReader.readHeader gives the end of the
 * object, each field starts with an int header whose low 16 bits select the field, and
 * ParcelReader.finishHeader is called with that same end afterwards. Other branches read one bare
 * string or int and pass it to a codec factory, rethrowing its exception wrapped in an unchecked
 * one. Nested objects go through other types' CREATOR objects, and any kind not listed falls to
 * NameCodec.
 */
package app.parcel2

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.fido.common.Transport
import com.google.android.gms.internal.fido.zzgx

import credential.DescriptorException
import credential.DescriptorHolder
import credential.DescriptorPayload
import credential.NameCodec
import credential.NameException
import credential.TransportPayload
import reader.ParcelReader
import wrapper.ParcelWrapper

/** Creates one of several parcelable types, selected by [kind]. */
class ParcelableCreator(val kind: Int) : Parcelable.Creator<Any> {
  
  /**
   * Returns an all-null array of the given length, with the element type chosen from kind by the
   * same numbering as createFromParcel; any kind outside 0 to 28, negatives included, gets a
   * NameCodec array.
   */
  override fun newArray(size: Int): Array<out Any?> {
    return when (kind) {
      0 -> arrayOfNulls<StringPayload>(size)
      1 -> arrayOfNulls<KeyCodec>(size)
      2 -> arrayOfNulls<PairPayload>(size)
      3 -> arrayOfNulls<TypeCodec>(size)
      4 -> arrayOfNulls<FlagPayload>(size)
      5 -> arrayOfNulls<TagCodec>(size)
      6 -> arrayOfNulls<ListPayload>(size)
      7 -> arrayOfNulls<ShortPayload>(size)
      8 -> arrayOfNulls<ClientInfo>(size)
      9 -> arrayOfNulls<ExtensionsPayload>(size)
      10 -> arrayOfNulls<TogglePayload>(size)
      11 -> arrayOfNulls<BytesPayload>(size)
      12 -> arrayOfNulls<BytesFlagPayload>(size)
      13 -> arrayOfNulls<FiveBytesPayload>(size)
      14 -> arrayOfNulls<ByteArrayPayload>(size)
      15 -> arrayOfNulls<ExtensionsInfo>(size)
      16 -> arrayOfNulls<AttestationInfo>(size)
      17 -> arrayOfNulls<UriPayload>(size)
      18 -> arrayOfNulls<UriBytesPayload>(size)
      19 -> arrayOfNulls<CodeCodec>(size)
      20 -> arrayOfNulls<LongBytesPayload>(size)
      21 -> arrayOfNulls<ListOfPayload>(size)
      22 -> arrayOfNulls<EmptyPayload>(size)
      23 -> arrayOfNulls<IntCodec>(size)
      24 -> arrayOfNulls<NamedPayload>(size)
      25 -> arrayOfNulls<ParcelWrapper>(size)
      26 -> arrayOfNulls<DescriptorHolder>(size)
      27 -> arrayOfNulls<DescriptorPayload>(size)
      28 -> arrayOfNulls<TransportPayload>(size)
      
      else -> arrayOfNulls<NameCodec>(size)
    }
  }
  
  /**
   * Reads one object starting at the parcel's current data position and leaves the position after
   * it, so objects read back to back depend on each branch consuming exactly its own data.
   */
  override fun createFromParcel(parcel: Parcel): Any {
    return when (kind) {
      0 -> {
        var parm1: String? = null
        // readHeader returns the position where this object's fields end, and the loop reads
        // fields until the data position reaches it; with no fields at all, parm1 stays null.
        val end = ParcelReader.readHeader(parcel)
        while(parcel.dataPosition() < end) {
          // The whole header int is kept, because every read or skip call below is handed it along
          // with the parcel.
          val enabler = parcel.readInt()
          // toChar keeps the header's low 16 bits as the field id, so a header of 0x00200001
          // selects field 1; ids not listed go to skipField and are passed over, and a repeated id
          // overwrites the earlier value.
          when(enabler.toChar()) {
            '\u0001' -> parm1 = ParcelReader.readString(enabler, parcel)
            else -> ParcelReader.skipField(enabler, parcel)
          }
        }
        // Called with the end from readHeader, closing this object before the parcel is read any
        // further.
        ParcelReader.finishHeader(end, parcel)
        StringPayload(parm1)
      }
      1 -> {
        // Codec kinds have no header: one string is read and handed straight to fromString.
        val enabler = parcel.readString()
        (try {
          // A CodecException is rethrown inside a RuntimeException, so it leaves createFromParcel
          // with the original as its cause.
          KeyCodec.fromString(enabler)
        } catch (e: CodecException) {
          throw RuntimeException(e)
        })
      }
      2 -> {
        // Field ids 2 and 3 fill these strings, and field id 1 is not read by this branch, so it
        // goes to skipField.
        var parameter1: String? = null
        var parameter2: String? = null
        val end = ParcelReader.readHeader(parcel)
        while(parcel.dataPosition() < end) {
          val enabler = parcel.readInt()
          when(enabler.toChar()) {
            '\u0002' -> parameter1 = ParcelReader.readString(enabler, parcel)
            '\u0003' -> parameter2 = ParcelReader.readString(enabler, parcel)
            else -> ParcelReader.skipField(enabler, parcel)
          }
        }
        ParcelReader.finishHeader(end, parcel)
        PairPayload(parameter1, parameter2)
      }
      3 -> {
        // Read as a single bare string, with no header around it, the same way as kind 1.
        val enabler = parcel.readString()
        (try {
          TypeCodec.fromString(enabler)
        } catch (e: TypeException) {
          throw RuntimeException(e)
        })
      }
      4 -> {
        // Stays false unless field 1 is present.
        var parm1 = false
        val end = ParcelReader.readHeader(parcel)
        while(parcel.dataPosition() < end) {
          val enabler = parcel.readInt()
          when(enabler.toChar()) {
            '\u0001' -> parm1 = ParcelReader.readBooleanField(enabler, parcel)
            else -> ParcelReader.skipField(enabler, parcel)
          }
        }
        ParcelReader.finishHeader(end, parcel)
        FlagPayload(parm1)
      }
      5 -> {
        val enabler = parcel.readString()
        (try {
          TagCodec.fromString(enabler)
        } catch (e: TagException) {
          throw RuntimeException(e)
        })
      }
      6 -> {
        // Field 1 holds a typed list, and each element is decoded through ShortPayload.CREATOR;
        // the list stays null when the field is absent.
        var parm1: java.util.ArrayList<ShortPayload>? = null
        val end = ParcelReader.readHeader(parcel)
        while(parcel.dataPosition() < end) {
          val enabler = parcel.readInt()
          when(enabler.toChar()) {
            '\u0001' -> parm1 = ParcelReader.readTypedList(parcel, enabler, ShortPayload.CREATOR)
            else -> ParcelReader.skipField(enabler, parcel)
          }
        }
        ParcelReader.finishHeader(end, parcel)
        ListPayload(parm1)
      }
      7 -> {
        // parm1 defaults to 0, and both shorts default to 0 when their fields are missing.
        var parm1 = 0;
        var parm2: Short = 0x0000
        var parm3: Short = 0x0000
        val end = ParcelReader.readHeader(parcel)
        while(parcel.dataPosition() < end) {
          val enabler = parcel.readInt()
          when(enabler.toChar()) {
            '\u0001' -> parm1 = ParcelReader.readIntField(enabler, parcel)
            '\u0002' -> {
              // The field must match the size 4 before the raw readInt. The int is then cut to its
              // low 16 bits, so 70000 becomes 4464 and 40000 becomes -25536.
              ParcelReader.assertSize(parcel, enabler, 4)
              parm2 = parcel.readInt().toShort()
            }
            '\u0003' -> {
              // Same check and 16-bit cut as field 2.
              ParcelReader.assertSize(parcel, enabler, 4)
              parm3 = parcel.readInt().toShort()
            }
            else -> ParcelReader.skipField(enabler, parcel)
          }
        }
        ParcelReader.finishHeader(end, parcel)
        ShortPayload(parm1, parm2, parm3)
      }
      8 -> {
        // Field ids 1 to 5 map in order to the five constructor arguments, and each absent field
        // is passed as null.
        var parm1: ListPayload? = null
        var parm2: BytesPayload? = null
        var parm3: TogglePayload? = null
        var parm4: BytesFlagPayload? = null
        var parm5: String? = null
        val end = ParcelReader.readHeader(parcel)
        while(parcel.dataPosition() < end) {
          val enabler = parcel.readInt()
          when(enabler.toChar()) {
            '\u0001' -> parm1 = ParcelReader.readParcelable(parcel, enabler, ListPayload.CREATOR)
            '\u0002' -> parm2 = ParcelReader.readParcelable(parcel, enabler, BytesPayload.CREATOR)
            '\u0003' -> parm3 = ParcelReader.readParcelable(parcel, enabler, TogglePayload.CREATOR)
            '\u0004' -> parm4 = ParcelReader.readParcelable(parcel, enabler, BytesFlagPayload.CREATOR)
            '\u0005' -> parm5 = ParcelReader.readString(enabler, parcel)
            else -> ParcelReader.skipField(enabler, parcel)
          }
        }
        ParcelReader.finishHeader(end, parcel)
        ClientInfo(parm1, parm2, parm3, parm4, parm5)
      }
      9 -> {
        // Twelve optional nested objects keyed by field ids 2 through 13, where '\b' is 8, '\t' is
        // 9, '\n' is 10 and '\r' is 13; field id 1 is not read here.
        var parm1: NamedPayload? = null
        var parm2: ListOfPayload? = null
        var parm3: FlagPayload? = null
        var parm4: FlagValue? = null
        var parm5: LongValue? = null
        var parm6: BooleanValue? = null
        var parm7: EmptyPayload? = null
        var parm8: StringValue? = null
        var parm9: BoolValue? = null
        var parm10: ByteMatrix? = null
        var parm11: StringPayload? = null
        var parm12: BytesPair? = null
        val end = ParcelReader.readHeader(parcel)
        while(parcel.dataPosition() < end) {
          val enabler = parcel.readInt()
          when(enabler.toChar()) {
            '\u0002' -> parm1 = ParcelReader.readParcelable(parcel, enabler, NamedPayload.CREATOR)
            '\u0003' -> parm2 = ParcelReader.readParcelable(parcel, enabler, ListOfPayload.CREATOR)
            '\u0004' -> parm3 = ParcelReader.readParcelable(parcel, enabler, FlagPayload.CREATOR)
            '\u0005' -> parm4 = ParcelReader.readParcelable(parcel, enabler, FlagValue.CREATOR)
            '\u0006' -> parm5 = ParcelReader.readParcelable(parcel, enabler, LongValue.CREATOR)
            '\u0007' -> parm6 = ParcelReader.readParcelable(parcel, enabler, BooleanValue.CREATOR)
            '\b' -> parm7 = ParcelReader.readParcelable(parcel, enabler, EmptyPayload.CREATOR)
            '\t' -> parm8 = ParcelReader.readParcelable(parcel, enabler, StringValue.CREATOR)
            '\n' -> parm9 = ParcelReader.readParcelable(parcel, enabler, BoolValue.CREATOR)
            '\u000b' -> parm10 = ParcelReader.readParcelable(parcel, enabler, ByteMatrix.CREATOR)
            '\u000c' -> parm11 = ParcelReader.readParcelable(parcel, enabler, StringPayload.CREATOR)
            '\r' -> parm12 = ParcelReader.readParcelable(parcel, enabler, BytesPair.CREATOR)
            else -> ParcelReader.skipField(enabler, parcel)
          }
        }
        ParcelReader.finishHeader(end, parcel)
        ExtensionsPayload(parm1, parm2, parm3, parm4, parm5, parm6, parm7, parm8, parm9, parm10, parm11, parm12)
      }
      10 -> {
        var parm1 = false
        val end = ParcelReader.readHeader(parcel)
        while(parcel.dataPosition() < end) {
          val enabler = parcel.readInt()
          when(enabler.toChar()) {
            '\u0001' -> parm1 = ParcelReader.readBooleanField(enabler, parcel)
            else -> ParcelReader.skipField(enabler, parcel)
          }
        }
        ParcelReader.finishHeader(end, parcel)
        TogglePayload(parm1)
      }
      11 -> {
        // A null constant, used as the value when field 2 is absent.
        val parm0: zzgx? = null
        var parm1: ByteArray? = null
        var parm2: ByteArray? = null
        val end = ParcelReader.readHeader(parcel)
        while(parcel.dataPosition() < end) {
          val enabler = parcel.readInt()
          when(enabler.toChar()) {
            '\u0001' -> parm1 = ParcelReader.readByteArray(enabler, parcel)
            '\u0002' -> parm2 = ParcelReader.readByteArray(enabler, parcel)
            else -> ParcelReader.skipField(enabler, parcel)
          }
        }
        ParcelReader.finishHeader(end, parcel)
        // Each byte array that is present goes whole to zzgx.zzl with offset 0 and its own length,
        // and an absent field gives null. This branch returns from createFromParcel directly
        // rather than yielding the when value.
        return BytesPayload(if (parm1 == null) null else zzgx.zzl(parm1, 0, parm1.size), if (parm2 != null) zzgx.zzl(parm2, 0, parm2.size) else parm0)
      }
      12 -> {
        // Null constant used when the byte-array field is absent.
        val parm0: zzgx? = null
        var parm1: ByteArray? = null
        // Field 1 is the boolean and field 2 the bytes, and the constructor takes the boolean
        // first.
        var parm2 = false
        val end = ParcelReader.readHeader(parcel)
        while(parcel.dataPosition() < end) {
          val enabler = parcel.readInt()
          when(enabler.toChar()) {
            '\u0001' -> parm2 = ParcelReader.readBooleanField(enabler, parcel)
            '\u0002' -> parm1 = ParcelReader.readByteArray(enabler, parcel)
            else -> ParcelReader.skipField(enabler, parcel)
          }
        }
        ParcelReader.finishHeader(end, parcel)
        BytesFlagPayload(parm2, if (parm1 != null) zzgx.zzl(parm1, 0, parm1.size) else parm0)
      }
      13 -> {
        // Field ids 2 to 6 fill the five arrays in order, and each one stays null if its field is
        // missing.
        var parm1: ByteArray? = null
        var parm2: ByteArray? = null
        var parm3: ByteArray? = null
        var parm4: ByteArray? = null
        var parm5: ByteArray? = null
        val end = ParcelReader.readHeader(parcel)
        while(parcel.dataPosition() < end) {
          val enabler = parcel.readInt()
          when(enabler.toChar()) {
            '\u0002' -> parm1 = ParcelReader.readByteArray(enabler, parcel)
            '\u0003' -> parm2 = ParcelReader.readByteArray(enabler, parcel)
            '\u0004' -> parm3 = ParcelReader.readByteArray(enabler, parcel)
            '\u0005' -> parm4 = ParcelReader.readByteArray(enabler, parcel)
            '\u0006' -> parm5 = ParcelReader.readByteArray(enabler, parcel)
            else -> ParcelReader.skipField(enabler, parcel)
          }
        }
        ParcelReader.finishHeader(end, parcel)
        FiveBytesPayload(parm1, parm2, parm3, parm4, parm5)
      }
      14 -> {
        var parm1: ByteArray? = null
        var parm2: ByteArray? = null
        var parm3: ByteArray? = null
        // Field 5 is a string array that is read by hand rather than through a ParcelReader
        // helper.
        var parm4: Array<String>? = null
        val end = ParcelReader.readHeader(parcel)
        while(parcel.dataPosition() < end) {
          val enabler = parcel.readInt()
          when(enabler.toChar()) {
            '\u0002' -> parm1 = ParcelReader.readByteArray(enabler, parcel)
            '\u0003' -> parm2 = ParcelReader.readByteArray(enabler, parcel)
            '\u0004' -> parm3 = ParcelReader.readByteArray(enabler, parcel)
            '\u0005' -> {
              // Field size precedes the string array; skip past it afterwards
              val size = ParcelReader.readSizeField(enabler, parcel)
              // pos marks where the array data starts, so the end of the field can be found from
              // the size.
              val pos = parcel.dataPosition()
              // A size of 0 yields null and reads nothing further.
              parm4 = if (size == 0) {
                null
              } else {
                val objs = parcel.createStringArray()
                // Moves the position to pos plus the size whatever createStringArray consumed, so
                // a size of 40 at position 200 resumes at 240.
                parcel.setDataPosition(pos + size)
                objs
              }
            }
            else -> ParcelReader.skipField(enabler, parcel)
          }
        }
        ParcelReader.finishHeader(end, parcel)
        ByteArrayPayload(parm1, parm2, parm3, parm4)
      }
      15 -> {
        // Field ids 2 and 4 are ints that default to 0, and id 3 is a string.
        var parm1 = 0
        var parm2: String? = null
        var parm3 = 0
        val end = ParcelReader.readHeader(parcel)
        while(parcel.dataPosition() < end) {
          val enabler = parcel.readInt()
          when(enabler.toChar()) {
            '\u0002' -> parm1 = ParcelReader.readIntField(enabler, parcel)
            '\u0003' -> parm2 = ParcelReader.readString(enabler, parcel)
            '\u0004' -> parm3 = ParcelReader.readIntField(enabler, parcel)
            else -> ParcelReader.skipField(enabler, parcel)
          }
        }
        ParcelReader.finishHeader(end, parcel)
        ExtensionsInfo(parm1, parm2, parm3)
      }
      16 -> {
        var parm1: String? = null
        // readBooleanObject gives a nullable Boolean, so an absent field 3 stays null instead of
        // false.
        var parm2: Boolean? = null
        var parm3: String? = null
        var parm4: String? = null
        val end = ParcelReader.readHeader(parcel)
        while(parcel.dataPosition() < end) {
          val enabler = parcel.readInt()
          when(enabler.toChar()) {
            '\u0002' -> parm1 = ParcelReader.readString(enabler, parcel)
            '\u0003' -> parm2 = ParcelReader.readBooleanObject(enabler, parcel)
            '\u0004' -> parm3 = ParcelReader.readString(enabler, parcel)
            '\u0005' -> parm4 = ParcelReader.readString(enabler, parcel)
            else -> ParcelReader.skipField(enabler, parcel)
          }
        }
        ParcelReader.finishHeader(end, parcel)
        AttestationInfo(parm1, parm2, parm3, parm4)
      }
      17 -> {
        // Field 2 is decoded through RegisterRequest.CREATOR and field 3 through the platform's
        // Uri.CREATOR.
        var parm1: RegisterRequest? = null
        var parm2: Uri? = null
        var parm3: ByteArray? = null
        val end = ParcelReader.readHeader(parcel)
        while(parcel.dataPosition() < end) {
          val enabler = parcel.readInt()
          when(enabler.toChar()) {
            '\u0002' -> parm1 = ParcelReader.readParcelable(parcel, enabler, RegisterRequest.CREATOR)
            '\u0003' -> parm2 = ParcelReader.readParcelable(parcel, enabler, Uri.CREATOR)
            '\u0004' -> parm3 = ParcelReader.readByteArray(enabler, parcel)
            else -> ParcelReader.skipField(enabler, parcel)
          }
        }
        ParcelReader.finishHeader(end, parcel)
        UriPayload(parm1, parm2, parm3)
      }
      18 -> {
        // Same layout as kind 17, except that field 2 is decoded through CreationResult.CREATOR.
        var parm1: CreationResult? = null
        var parm2: Uri? = null
        var parm3: ByteArray? = null
        val end = ParcelReader.readHeader(parcel)
        while(parcel.dataPosition() < end) {
          val enabler = parcel.readInt()
          when(enabler.toChar()) {
            '\u0002' -> parm1 = ParcelReader.readParcelable(parcel, enabler, CreationResult.CREATOR)
            '\u0003' -> parm2 = ParcelReader.readParcelable(parcel, enabler, Uri.CREATOR)
            '\u0004' -> parm3 = ParcelReader.readByteArray(enabler, parcel)
            else -> ParcelReader.skipField(enabler, parcel)
          }
        }
        ParcelReader.finishHeader(end, parcel)
        UriBytesPayload(parm1, parm2, parm3)
      }
      19 -> {
        // Kind 19 reads one bare int and maps it with CodeCodec.fromCode.
        val enabler = parcel.readInt()
        (try {
          CodeCodec.fromCode(enabler)
        } catch (e: CodeException) {
          throw RuntimeException(e)
        })
      }
      20 -> {
        // The long defaults to 0L when field 1 is missing.
        var parm1 = 0L
        var parm2: ByteArray? = null
        var parm3: ByteArray? = null
        var parm4: ByteArray? = null
        val end = ParcelReader.readHeader(parcel)
        while(parcel.dataPosition() < end) {
          val enabler = parcel.readInt()
          when(enabler.toChar()) {
            '\u0001' -> parm1 = ParcelReader.readLongField(enabler, parcel)
            '\u0002' -> parm2 = ParcelReader.readByteArray(enabler, parcel)
            '\u0003' -> parm3 = ParcelReader.readByteArray(enabler, parcel)
            '\u0004' -> parm4 = ParcelReader.readByteArray(enabler, parcel)
            else -> ParcelReader.skipField(enabler, parcel)
          }
        }
        ParcelReader.finishHeader(end, parcel)
        LongBytesPayload(parm1, parm2, parm3, parm4)
      }
      21 -> {
        // Field 1 is a list whose elements are decoded through LongBytesPayload.CREATOR.
        var parameter0: java.util.ArrayList<LongBytesPayload>? = null
        val end = ParcelReader.readHeader(parcel)
        while(parcel.dataPosition() < end) {
          val enabler = parcel.readInt()
          when(enabler.toChar()) {
            '\u0001' -> parameter0 = ParcelReader.readTypedList(parcel, enabler, LongBytesPayload.CREATOR)
            else -> ParcelReader.skipField(enabler, parcel)
          }
        }
        ParcelReader.finishHeader(end, parcel)
        ListOfPayload(parameter0)
      }
      22 -> {
        // Fields are consumed only to reach the end of the object, and EmptyPayload is built with
        // no arguments.
        val end = ParcelReader.readHeader(parcel)
        while(parcel.dataPosition() < end) {
          val enabler = parcel.readInt()
          when(enabler.toChar()) {
            '\u0001' -> ParcelReader.readBooleanField(enabler, parcel)
            else -> ParcelReader.skipField(enabler, parcel)
          }
        }
        ParcelReader.finishHeader(end, parcel)
        EmptyPayload()
      }
      23 -> {
        // The code int is mapped by IntCodec.fromCode.
        val enabler = parcel.readInt()
        (try {
          IntCodec.fromCode(enabler)
        } catch (e: IntCodecException) {
          // This kind wraps the failure in IllegalArgumentException, which is itself a
          // RuntimeException, instead of a plain RuntimeException.
          throw IllegalArgumentException(e)
        })
      }
      24 -> {
        // Only field id 2 is kept, and the string stays null without it.
        var parameter0: String? = null
        val end = ParcelReader.readHeader(parcel)
        while(parcel.dataPosition() < end) {
          val enabler = parcel.readInt()
          when(enabler.toChar()) {
            '\u0002' -> parameter0 = ParcelReader.readString(enabler, parcel)
            else -> ParcelReader.skipField(enabler, parcel)
          }
        }
        ParcelReader.finishHeader(end, parcel)
        NamedPayload(parameter0)
      }
      // ParcelWrapper receives the parcel itself at its current position, and this branch reads
      // nothing before handing it over.
      25 -> ParcelWrapper(parcel)
      26 -> {
        // Reads one bare int and maps it with DescriptorPayload.fromCode.
        val enabler = parcel.readInt()
        (try {
          DescriptorPayload.fromCode(enabler)
        } catch (e: DescriptorException) {
          throw RuntimeException(e)
        })
      }
      27 -> {
        var parm1: String? = null
        // Field 2 is the int, passed as the second argument, and field 3 is the string passed
        // first.
        var parm2 = 0
        var parm3: String? = null
        val end = ParcelReader.readHeader(parcel)
        while(parcel.dataPosition() < end) {
          val enabler = parcel.readInt()
          when(enabler.toChar()) {
            '\u0002' -> parm2 = ParcelReader.readIntField(enabler, parcel)
            '\u0003' -> parm1 = ParcelReader.readString(enabler, parcel)
            '\u0004' -> parm3 = ParcelReader.readString(enabler, parcel)
            else -> ParcelReader.skipField(enabler, parcel)
          }
        }
        ParcelReader.finishHeader(end, parcel)
        DescriptorPayload(parm1, parm2, parm3)
      }
      28 -> {
        // Field 4 is a list of the FIDO library's Transport values, each decoded through
        // Transport.CREATOR.
        var parm1 = 0
        var parm2: ByteArray? = null
        var parm3: String? = null
        var parm4: java.util.ArrayList<Transport>? = null
        val end = ParcelReader.readHeader(parcel)
        while(parcel.dataPosition() < end) {
          val enabler = parcel.readInt()
          when(enabler.toChar()) {
            '\u0001' -> parm1 = ParcelReader.readIntField(enabler, parcel)
            '\u0002' -> parm2 = ParcelReader.readByteArray(enabler, parcel)
            '\u0003' -> parm3 = ParcelReader.readString(enabler, parcel)
            '\u0004' -> parm4 = ParcelReader.readTypedList(parcel, enabler, Transport.CREATOR)
            else -> ParcelReader.skipField(enabler, parcel)
          }
        }
        ParcelReader.finishHeader(end, parcel)
        TransportPayload(parm1, parm2, parm3, parm4)
      }
      
      else -> {
        // Any other kind, including negatives, reads one bare string and maps it with
        // NameCodec.fromString.
        val enabler = parcel.readString()
        (try {
          NameCodec.fromString(enabler)
        } catch (e: NameException) {
          // A NameException is rethrown inside a RuntimeException with the original as its cause.
          throw RuntimeException(e)
        })
      }
    }
  }
}
