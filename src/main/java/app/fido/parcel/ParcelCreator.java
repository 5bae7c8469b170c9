package app.fido.parcel;

import fido.AssertionResponse;
import fido.AttestationResponse;
import fido.AuthenticatorSelection;
import fido.BooleanOption;
import fido.ByteArraysOption;
import fido.BytesOption;
import fido.ConveyancePreference;
import fido.ConveyancePreferenceException;
import fido.CreationOptions;
import fido.Credential;
import fido.CredentialDescriptor;
import fido.CredentialParameters;
import fido.CredentialType;
import fido.CredentialTypeException;
import fido.ErrorResponse;
import fido.ExtensionResults;
import fido.Extensions;
import fido.FlagOption;
import fido.KeyRequirement;
import fido.KeyRequirementException;
import fido.LongOption;
import fido.PartyEntity;
import fido.RequestOptions;
import fido.StringOption;
import fido.ToggleOption;
import fido.TokenBinding;
import fido.UserEntity;

import response.ClassFields;
import response.FieldDictionary;
import response.FieldEntry;
import response.FieldSpec;
import response.ParcelResponse;

import state.ItemState;
import state.RecordState;
import state.RequestEntry;
import state.SavedState;
import state.StackState;

import com.google.android.gms.fido.common.Transport.UnsupportedTransportException;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.internal.fido.zzgx;

import java.util.ArrayList;

import reader.ParcelReader;

/**
 * Shared creator for many parcelable types; {@code kind} selects which type is read or allocated.
 */
public final class ParcelCreator implements Parcelable.Creator {
   public final int kind;

   public ParcelCreator(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch (this.kind) {
         case 0: {
            int end = ParcelReader.readHeader(parcel);
            int version = 0;
            TransportInfoSet infoSet = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char)(65535 & header);
               if (fieldId == 1) {
                  version = ParcelReader.readInt(header, parcel);
               } else if (fieldId != 2) {
                  ParcelReader.skipField(header, parcel);
               } else {
                  infoSet = (TransportInfoSet)ParcelReader.readParcelable(parcel, header, TransportInfoSet.CREATOR);
               }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new TransportInfoHolder(version, infoSet);
         }
         case 1: {
            int end = ParcelReader.readHeader(parcel);
            ArrayList list = null;
            int version = 0;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char)(65535 & header);
               if (fieldId == 1) {
                  version = ParcelReader.readInt(header, parcel);
               } else if (fieldId != 2) {
                  ParcelReader.skipField(header, parcel);
               } else {
                  list = ParcelReader.readTypedList(parcel, header, TransportInfo.CREATOR);
               }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new TransportInfoSet(version, list);
         }
         case 2: {
            int end = ParcelReader.readHeader(parcel);
            int version = 0;
            String text = null;
            int value = 0;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char)(65535 & header);
               if (fieldId == 1) {
                  version = ParcelReader.readInt(header, parcel);
               } else if (fieldId == 2) {
                  text = ParcelReader.readString(header, parcel);
               } else if (fieldId != 3) {
                  ParcelReader.skipField(header, parcel);
               } else {
                  value = ParcelReader.readInt(header, parcel);
               }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new TransportInfo(version, text, value);
         }
         case 3:
            return new RecordState(parcel);
         case 4:
            return new StackState(parcel);
         case 5: {
            RequestEntry entry = new RequestEntry();
            entry.name = parcel.readString();
            entry.code = parcel.readInt();
            return entry;
         }
         case 6: {
            SavedState savedState = new SavedState();
            savedState.primaryKey = null;
            savedState.stateKeys = new ArrayList();
            savedState.states = new ArrayList();
            savedState.activeKeys = parcel.createStringArrayList();
            savedState.addedKeys = parcel.createStringArrayList();
            savedState.records = parcel.createTypedArray(RecordState.CREATOR);
            savedState.index = parcel.readInt();
            savedState.primaryKey = parcel.readString();
            savedState.stateKeys = parcel.createStringArrayList();
            savedState.states = parcel.createTypedArrayList(StackState.CREATOR);
            savedState.requests = parcel.createTypedArrayList(RequestEntry.CREATOR);
            return savedState;
         }
         case 7:
            return new ItemState(parcel);
         case 8: {
            int end = ParcelReader.readHeader(parcel);
            String key = null;
            int version = 0;
            FieldSpec spec = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char)(65535 & header);
               if (fieldId == 1) {
                  version = ParcelReader.readInt(header, parcel);
               } else if (fieldId == 2) {
                  key = ParcelReader.readString(header, parcel);
               } else if (fieldId != 3) {
                  ParcelReader.skipField(header, parcel);
               } else {
                  spec = (FieldSpec)ParcelReader.readParcelable(parcel, header, FieldSpec.CREATOR);
               }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new FieldEntry(spec, key, version);
         }
         case 9: {
            int end = ParcelReader.readHeader(parcel);
            int version = 0;
            ArrayList list = null;
            String text = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char)(65535 & header);
               if (fieldId == 1) {
                  version = ParcelReader.readInt(header, parcel);
               } else if (fieldId == 2) {
                  list = ParcelReader.readTypedList(parcel, header, ClassFields.CREATOR);
               } else if (fieldId != 3) {
                  ParcelReader.skipField(header, parcel);
               } else {
                  text = ParcelReader.readString(header, parcel);
               }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new FieldDictionary(version, text, list);
         }
         case 10: {
            int end = ParcelReader.readHeader(parcel);
            int version = 0;
            String text = null;
            ArrayList list = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char)(65535 & header);
               if (fieldId == 1) {
                  version = ParcelReader.readInt(header, parcel);
               } else if (fieldId == 2) {
                  text = ParcelReader.readString(header, parcel);
               } else if (fieldId != 3) {
                  ParcelReader.skipField(header, parcel);
               } else {
                  list = ParcelReader.readTypedList(parcel, header, FieldEntry.CREATOR);
               }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new ClassFields(version, text, list);
         }
         case 11: {
            int end = ParcelReader.readHeader(parcel);
            int version = 0;
            Parcel data = null;
            FieldDictionary dictionary = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char)(65535 & header);
               if (fieldId == 1) {
                  version = ParcelReader.readInt(header, parcel);
               } else if (fieldId == 2) {
                  // Copy the embedded parcel bytes into a separate parcel.
                  int size = ParcelReader.readSize(header, parcel);
                  int dataPosition = parcel.dataPosition();
                  if (size == 0) {
                     data = null;
                  } else {
                     Parcel obtain = Parcel.obtain();
                     obtain.appendFrom(parcel, dataPosition, size);
                     data = obtain;
                     parcel.setDataPosition(dataPosition + size);
                  }
               } else if (fieldId != 3) {
                  ParcelReader.skipField(header, parcel);
               } else {
                  dictionary = (FieldDictionary)ParcelReader.readParcelable(parcel, header, FieldDictionary.CREATOR);
               }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new ParcelResponse(version, data, dictionary);
         }
         case 12: {
            String value = parcel.readString();
            try {
               return Transport.fromString(value);
            } catch (UnsupportedTransportException e) {
               throw new RuntimeException(e);
            }
         }
         case 13: {
            String value = parcel.readString();
            try {
               return CredentialType.fromString(value);
            } catch (CredentialTypeException e) {
               throw new RuntimeException(e);
            }
         }
         case 14: {
            boolean enabled = false;
            int end = ParcelReader.readHeader(parcel);
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char)(header & 65535) == '\u0001') {
                  enabled = ParcelReader.readBoolean(header, parcel);
               } else {
                  ParcelReader.skipField(header, parcel);
               }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new BooleanOption(enabled);
         }
         case 15: {
            int end = ParcelReader.readHeader(parcel);
            long value = 0;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char)(header & 65535) == 1) {
                  value = ParcelReader.readLong(header, parcel);
               } else {
                  ParcelReader.skipField(header, parcel);
               }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new LongOption(value);
         }
         case 16: {
            int end = ParcelReader.readHeader(parcel);
            boolean enabled = false;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char)(header & 65535) == 1) {
                  enabled = ParcelReader.readBoolean(header, parcel);
               } else {
                  ParcelReader.skipField(header, parcel);
               }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new ToggleOption(enabled);
         }
         case 17: {
            int end = ParcelReader.readHeader(parcel);
            boolean enabled = false;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char)(header & 65535) == 1) {
                  enabled = ParcelReader.readBoolean(header, parcel);
               } else {
                  ParcelReader.skipField(header, parcel);
               }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new FlagOption(enabled);
         }
         case 18: {
            int end = ParcelReader.readHeader(parcel);
            String value = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char)(header & 65535) == 1) {
                  value = ParcelReader.readString(header, parcel);
               } else {
                  ParcelReader.skipField(header, parcel);
               }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new StringOption(value);
         }
         case 19: {
            int end = ParcelReader.readHeader(parcel);
            byte[] third = null;
            byte[] second = null;
            byte[] first = null;
            int code = 0;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char) (header & 65535);
               if (fieldId == 1) {
                  first = ParcelReader.readByteArray(header, parcel);
               } else if (fieldId == 2) {
                  second = ParcelReader.readByteArray(header, parcel);
               } else if (fieldId != 3) {
                  if (fieldId != 4) {
                     ParcelReader.skipField(header, parcel);
                  } else {
                     code = ParcelReader.readInt(header, parcel);
                  }
               } else {
                  third = ParcelReader.readByteArray(header, parcel);
               }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new BytesOption(first == null ? null : zzgx.zzl(first, 0, first.length), second == null ? null : zzgx.zzl(second, 0, second.length), third == null ? null : zzgx.zzl(third, 0, third.length), code);
         }
         case 20: {
            int end = ParcelReader.readHeader(parcel);
            byte[][] arrays = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char)(header & 65535) == 1) {
                  int size = ParcelReader.readSize(header, parcel);
                  int dataPosition = parcel.dataPosition();
                  if (size == 0) {
                     arrays = null;
                  } else {
                     int count = parcel.readInt();
                     byte[][] read = new byte[count][];
                     for (int index = 0; index < count; index++) {
                        read[index] = parcel.createByteArray();
                     }
                     parcel.setDataPosition(dataPosition + size);
                     arrays = read;
                  }
               } else {
                  ParcelReader.skipField(header, parcel);
               }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new ByteArraysOption(arrays);
         }
         case 21: {
            int end = ParcelReader.readHeader(parcel);
            PartyEntity party = null;
            UserEntity user = null;
            byte[] bytes = null;
            ArrayList parameters = null;
            Double d = null;
            ArrayList descriptors = null;
            AuthenticatorSelection selection = null;
            Integer num = null;
            TokenBinding tokenBinding = null;
            String text = null;
            Extensions extensions = null;
            String otherText = null;
            ResultReceiver resultReceiver = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) (header & 65535)) {
                  case 2:
                     party = (PartyEntity) ParcelReader.readParcelable(parcel, header, PartyEntity.CREATOR);
                     break;
                  case 3:
                     user = (UserEntity) ParcelReader.readParcelable(parcel, header, UserEntity.CREATOR);
                     break;
                  case 4:
                     bytes = ParcelReader.readByteArray(header, parcel);
                     break;
                  case 5:
                     parameters = ParcelReader.readTypedList(parcel, header, CredentialParameters.CREATOR);
                     break;
                  case 6:
                     d = ParcelReader.readDoubleObject(header, parcel);
                     break;
                  case 7:
                     descriptors = ParcelReader.readTypedList(parcel, header, CredentialDescriptor.CREATOR);
                     break;
                  case 8:
                     selection = (AuthenticatorSelection) ParcelReader.readParcelable(parcel, header, AuthenticatorSelection.CREATOR);
                     break;
                  case 9:
                     num = ParcelReader.readIntegerObject(header, parcel);
                     break;
                  case 10:
                     tokenBinding = (TokenBinding) ParcelReader.readParcelable(parcel, header, TokenBinding.CREATOR);
                     break;
                  case 11:
                     text = ParcelReader.readString(header, parcel);
                     break;
                  case 12:
                     extensions = (Extensions) ParcelReader.readParcelable(parcel, header, Extensions.CREATOR);
                     break;
                  case 13:
                     otherText = ParcelReader.readString(header, parcel);
                     break;
                  case 14:
                     resultReceiver = (ResultReceiver) ParcelReader.readParcelable(parcel, header, ResultReceiver.CREATOR);
                     break;
                  default:
                     ParcelReader.skipField(header, parcel);
                     break;
               }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new CreationOptions(party, user, bytes, parameters, d, descriptors, selection, num, tokenBinding, text, extensions, otherText, resultReceiver);
         }
         case 22: {
            int end = ParcelReader.readHeader(parcel);
            String text = null;
            String otherText = null;
            byte[] bytes = null;
            AttestationResponse attestation = null;
            AssertionResponse assertion = null;
            ErrorResponse error = null;
            ExtensionResults extensionResults = null;
            String lastText = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) (header & 65535)) {
                  case 1:
                     text = ParcelReader.readString(header, parcel);
                     break;
                  case 2:
                     otherText = ParcelReader.readString(header, parcel);
                     break;
                  case 3:
                     bytes = ParcelReader.readByteArray(header, parcel);
                     break;
                  case 4:
                     attestation = (AttestationResponse) ParcelReader.readParcelable(parcel, header, AttestationResponse.CREATOR);
                     break;
                  case 5:
                     assertion = (AssertionResponse) ParcelReader.readParcelable(parcel, header, AssertionResponse.CREATOR);
                     break;
                  case 6:
                     error = (ErrorResponse) ParcelReader.readParcelable(parcel, header, ErrorResponse.CREATOR);
                     break;
                  case 7:
                     extensionResults = (ExtensionResults) ParcelReader.readParcelable(parcel, header, ExtensionResults.CREATOR);
                     break;
                  case 8:
                     lastText = ParcelReader.readString(header, parcel);
                     break;
                  case 9:
                     ParcelReader.readString(header, parcel);
                     break;
                  default:
                     ParcelReader.skipField(header, parcel);
                     break;
               }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new Credential(text, otherText, bytes, attestation, assertion, error, extensionResults, lastText);
         }
         case 23: {
            int end = ParcelReader.readHeader(parcel);
            String text = null;
            byte[] bytes = null;
            ArrayList transports = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char) (header & 65535);
               if (fieldId == 2) {
                  text = ParcelReader.readString(header, parcel);
               } else if (fieldId == 3) {
                  bytes = ParcelReader.readByteArray(header, parcel);
               } else if (fieldId != 4) {
                  ParcelReader.skipField(header, parcel);
               } else {
                  transports = ParcelReader.readTypedList(parcel, header, Transport.CREATOR);
               }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new CredentialDescriptor(text, bytes, transports);
         }
         case 24: {
            int end = ParcelReader.readHeader(parcel);
            String text = null;
            Integer num = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char) (header & 65535);
               if (fieldId == 2) {
                  text = ParcelReader.readString(header, parcel);
               } else if (fieldId != 3) {
                  ParcelReader.skipField(header, parcel);
               } else {
                  num = ParcelReader.readIntegerObject(header, parcel);
               }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new CredentialParameters(text, num);
         }
         case 25: {
            int end = ParcelReader.readHeader(parcel);
            byte[] bytes = null;
            Double d = null;
            String text = null;
            ArrayList descriptors = null;
            Integer num = null;
            TokenBinding tokenBinding = null;
            String otherText = null;
            Extensions extensions = null;
            Long l = null;
            String lastText = null;
            ResultReceiver resultReceiver = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) (header & 65535)) {
                  case 2:
                     bytes = ParcelReader.readByteArray(header, parcel);
                     break;
                  case 3:
                     d = ParcelReader.readDoubleObject(header, parcel);
                     break;
                  case 4:
                     text = ParcelReader.readString(header, parcel);
                     break;
                  case 5:
                     descriptors = ParcelReader.readTypedList(parcel, header, CredentialDescriptor.CREATOR);
                     break;
                  case 6:
                     num = ParcelReader.readIntegerObject(header, parcel);
                     break;
                  case 7:
                     tokenBinding = (TokenBinding) ParcelReader.readParcelable(parcel, header, TokenBinding.CREATOR);
                     break;
                  case 8:
                     otherText = ParcelReader.readString(header, parcel);
                     break;
                  case 9:
                     extensions = (Extensions) ParcelReader.readParcelable(parcel, header, Extensions.CREATOR);
                     break;
                  case 10:
                     l = ParcelReader.readLongObject(header, parcel);
                     break;
                  case 11:
                     lastText = ParcelReader.readString(header, parcel);
                     break;
                  case 12:
                     resultReceiver = (ResultReceiver) ParcelReader.readParcelable(parcel, header, ResultReceiver.CREATOR);
                     break;
                  default:
                     ParcelReader.skipField(header, parcel);
                     break;
               }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new RequestOptions(bytes, d, text, descriptors, num, tokenBinding, otherText, extensions, l, lastText, resultReceiver);
         }
         case 26: {
            int end = ParcelReader.readHeader(parcel);
            String first = null;
            String second = null;
            String third = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char) (header & 65535);
               if (fieldId == 2) {
                  first = ParcelReader.readString(header, parcel);
               } else if (fieldId == 3) {
                  second = ParcelReader.readString(header, parcel);
               } else if (fieldId != 4) {
                  ParcelReader.skipField(header, parcel);
               } else {
                  third = ParcelReader.readString(header, parcel);
               }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new PartyEntity(first, second, third);
         }
         case 27: {
            String value = parcel.readString();
            try {
               return ConveyancePreference.fromString(value);
            } catch (ConveyancePreferenceException e) {
               throw new RuntimeException(e);
            }
         }
         case 28: {
            int end = ParcelReader.readHeader(parcel);
            String first = null;
            String second = null;
            String third = null;
            byte[] bytes = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char)(65535 & header);
               if (fieldId == 2) {
                  bytes = ParcelReader.readByteArray(header, parcel);
               } else if (fieldId == 3) {
                  first = ParcelReader.readString(header, parcel);
               } else if (fieldId == 4) {
                  second = ParcelReader.readString(header, parcel);
               } else if (fieldId != 5) {
                  ParcelReader.skipField(header, parcel);
               } else {
                  third = ParcelReader.readString(header, parcel);
               }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new UserEntity(first, second, third, bytes);
         }
         default: {
            String value = parcel.readString();
            if (value == null) {
               value = "";
            }
            try {
               return KeyRequirement.fromString(value);
            } catch (KeyRequirementException e) {
               throw new RuntimeException(e);
            }
         }
      }
   }

   @Override
   public final Object[] newArray(int size) {
      switch (this.kind) {
         case 0:
            return new TransportInfoHolder[size];
         case 1:
            return new TransportInfoSet[size];
         case 2:
            return new TransportInfo[size];
         case 3:
            return new RecordState[size];
         case 4:
            return new StackState[size];
         case 5:
            return new RequestEntry[size];
         case 6:
            return new SavedState[size];
         case 7:
            return new ItemState[size];
         case 8:
            return new FieldEntry[size];
         case 9:
            return new FieldDictionary[size];
         case 10:
            return new ClassFields[size];
         case 11:
            return new ParcelResponse[size];
         case 12:
            return new Transport[size];
         case 13:
            return new CredentialType[size];
         case 14:
            return new BooleanOption[size];
         case 15:
            return new LongOption[size];
         case 16:
            return new ToggleOption[size];
         case 17:
            return new FlagOption[size];
         case 18:
            return new StringOption[size];
         case 19:
            return new BytesOption[size];
         case 20:
            return new ByteArraysOption[size];
         case 21:
            return new CreationOptions[size];
         case 22:
            return new Credential[size];
         case 23:
            return new CredentialDescriptor[size];
         case 24:
            return new CredentialParameters[size];
         case 25:
            return new RequestOptions[size];
         case 26:
            return new PartyEntity[size];
         case 27:
            return new ConveyancePreference[size];
         case 28:
            return new UserEntity[size];
         default:
            return new KeyRequirement[size];
      }
   }
}
