/*
 * A record that carries a text string under the type and id the caller gives.
 */
package unnamed;

public final class TextRecord extends Record {
    public String text;
    
    public TextRecord(byte type, short id, String text) {
        super(type, id);
        this.text = text;
    }
}
