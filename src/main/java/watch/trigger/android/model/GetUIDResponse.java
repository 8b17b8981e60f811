package watch.trigger.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * The backend's user lookup for a sign-in uid. The names and email are meaningful only when valid
 * is true.
 */
public class GetUIDResponse {

    private Boolean valid = false;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    private String email;

    public Boolean getValid() {
        return valid;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }
}
