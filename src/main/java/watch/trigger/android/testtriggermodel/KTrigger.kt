/*
 * Trigger record with name, categories, id, vote counts and a checked flag, made Parcelable;
 * writeToParcel and the Parcel constructor must use the same field order.
 */
package watch.trigger.android.testtriggermodel

import android.os.Parcel
import android.os.Parcelable

data class KTrigger(var triggerName: String? = null, var category: ArrayList<String>? = ArrayList(),
                    var id: String = "0", var votesValue: Int = 0, var votesTotal: Int = 0, var isChecked: Boolean = false) : Parcelable {

    /**
     * Reads fields in the order writeToParcel wrote them; id is always written as a non-null
     * String, and isChecked comes back from its 1/0 int.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.createStringArrayList(),
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            1 == source.readInt()
    )

    constructor(triggerName: String?, category: java.util.ArrayList<String>?, id: String, votesValue: Int) :
            this(triggerName, category, id, votesValue, 0, false)

    constructor(triggerName: String?, category: java.util.ArrayList<String>?, id: String) :
            this(triggerName, category, id, 0, 0, false)

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(triggerName)
        writeStringList(category)
        writeString(id)
        writeInt(votesValue)
        writeInt(votesTotal)
        // The flag is stored as 1 or 0 and read back by comparing with 1.
        writeInt((if (isChecked) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<KTrigger> = object : Parcelable.Creator<KTrigger> {
            override fun createFromParcel(source: Parcel): KTrigger = KTrigger(source)
            override fun newArray(size: Int): Array<KTrigger?> = arrayOfNulls(size)
        }
    }
}
