// Stand-in for an unidentified play-services API interface; app/parcel/BaseApiResult implements it and no member of
// it is called.
package com.google.android.gms.common.api

interface ApiInterface
