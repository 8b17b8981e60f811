/*
 * Carries a help ticket as plain strings whose names double as the backend's JSON keys. Callers
 * fill it through the setters before sending. The getters serve the field checks, which, as the
 * help tests show, may also write into last_name. fb_user_id and project have setters only.
 */
package watch.trigger.android.model;

/**
 * A help ticket as the backend takes it; the field names are its JSON keys.
 */
public class Ticket {

    /**
     * Every field starts null; nothing in this class turns null into an empty string or trims a
     * value.
     */
    private String fb_user_id;
    private String email;
    private String first_name;
    private String last_name;
    /**
     * type and project are set as a pair, for example bug with android, going by the help tests'
     * spinner choices.
     */
    private String type;
    private String project;
    private String subject;
    private String description;

    public void setFb_user_id(String fb_user_id) {
        this.fb_user_id = fb_user_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
