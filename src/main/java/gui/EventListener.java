package gui;

/**
 * Receives the source component and one of the EVENT_ID_ values from Constants.
 */
public interface EventListener {
    /**
     * This function is called by the GUI to forward events, i.e. pressed buttons to the listener.
     * 
     * @param event
     *            object that generated the event
     * @param id
     *            identifies the event type
     */
    public void eventCallback(Component event, int id);
}
