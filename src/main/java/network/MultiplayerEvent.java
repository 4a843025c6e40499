/*
 * Event record like Event with an added optional name; each constructor sets the id and leaves
 * unset fields null.
 */
package network;

public class MultiplayerEvent {

    public int id;

    public Object[] params;

    public String name;

    public MultiplayerEvent(int id) {
        this.id = id;
    }

    public MultiplayerEvent(int id, Object[] params) {
        this.id = id;
        this.params = params;
    }

    public MultiplayerEvent(int id, String name, Object[] params) {
        this.id = id;
        this.name = name;
        this.params = params;
    }

}
