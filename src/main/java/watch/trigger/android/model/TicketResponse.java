package watch.trigger.android.model;

/**
 * The backend's answer to a new ticket: the ticket's path on the ticket site.
 */
public class TicketResponse {

    private String link;

    public String getLink() {
        return link;
    }
}
