package fm.libro.core.networking.responses

import com.google.gson.annotations.SerializedName

/**
 * Filter kinds; value repeats the serialized name, checkbox or radio.
 */
enum class FilterType(val value: String) {
    @SerializedName("checkbox")
    CHECKBOX("checkbox"),

    @SerializedName("radio")
    RADIO("radio")
}
