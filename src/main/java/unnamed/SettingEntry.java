/*
 * One stored setting: a type byte, where 1 is used for ints, and its value as text.
 */
package unnamed;

final class SettingEntry {
    public byte type;
    public String value;

    public SettingEntry(byte type, String value) {
        this.type = type;
        this.value = value;
    }
}
