/*
 * Persists settings per player profile in the MIDP record store. A shared Profile.storage store
 * lists the profile names, with the current one first. Each profile also has its own name.savegame
 * store of key, type and value records. initProfile must run first: it reads the first profile
 * record or creates a default, then switchProfile loads that profile's settings into an in-memory
 * cache and applies the sound setting. putInt and getInt touch only the cache, and saveAll writes
 * the whole cache back.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;

public final class ProfileStore {
    /**
     * Stays null until initProfile sets it.
     */
    private static String currentProfile = null;
    /**
     * Set by switchProfile, so saveAll must run after initProfile.
     */
    private static String storeName = null;
    /**
     * Maps each setting key to its SettingEntry for the current profile. It is cleared on every
     * profile switch.
     */
    private static Hashtable cache = new Hashtable();

    private static Vector loadProfiles() {
        // The store is opened with create set to true, so a missing store yields an empty list. On
        // any failure, the current profile is appended to whatever was read and the list is
        // rewritten.
        Vector entries = new Vector();
        DataInputStream is;
        try {
            RecordStore store;
            RecordEnumeration enm = (store = RecordStore.openRecordStore("Profile.storage", true)).enumerateRecords(null, null, false);
            while (enm.hasNextElement()) {
                int id = enm.nextRecordId();
                byte[] data = store.getRecord(id);
                is = new DataInputStream(new ByteArrayInputStream(data));
                entries.addElement(is.readUTF());
                is.close();
            }
            store.closeRecordStore();
        } catch (Exception ex) {
            ex.printStackTrace();
            entries.addElement(currentProfile);
            saveProfileList(entries);
        }
        return entries;
    }

    private static void switchProfile(String name) {
        String key;
        ProfileStore.currentProfile = name;
        // For example, profile Player uses the store Player.savegame.
        storeName = new StringBuffer(String.valueOf(name)).append(".savegame").toString();
        // Clearing first keeps settings from the previous profile from carrying over into this
        // one.
        cache.clear();
        try {
            RecordStore store;
            RecordEnumeration enm = (store = RecordStore.openRecordStore(storeName, true)).enumerateRecords(null, null, false);
            while (enm.hasNextElement()) {
                int id = enm.nextRecordId();
                byte[] data = store.getRecord(id);
                DataInputStream is = new DataInputStream(new ByteArrayInputStream(data));
                key = is.readUTF();
                // Each record holds a key, a type byte and a value string, the same layout saveAll
                // writes.
                SettingEntry entry = new SettingEntry(is.readByte(), is.readUTF());
                cache.put(key, entry);
                is.close();
            }
            store.closeRecordStore();
            // Sound counts as on when no int setting named sound exists.
            if (getInt("sound", 1) == 0) {
                SoundPlayer.pause();
            } else {
                SoundPlayer.resume();
            }
            Vector entries;
            // A new profile name is added to the list, and saveProfileList puts the current
            // profile first. A store or read failure earlier in the try skips both the sound step
            // and this step.
            if (!(entries = loadProfiles()).contains(name)) {
                entries.addElement(name);
                saveProfileList(entries);
            }
        } catch (RecordStoreNotFoundException e) {
            e.printStackTrace();
        } catch (RecordStoreFullException e) {
            e.printStackTrace();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void saveAll() {
        String name;
        // The sound state is put into the cache first so it is saved along with the other
        // settings.
        putInt("sound", SoundPlayer.isActive() ? 1 : 0);
        try {
            // addRecord only appends. Deleting the store first therefore leaves it holding exactly
            // the cache, with no duplicates from earlier saves.
            RecordStore.deleteRecordStore(storeName);
        } catch (RecordStoreNotFoundException e) {
            e.printStackTrace();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
        try {
            RecordStore store = RecordStore.openRecordStore(storeName, true);
            Enumeration enm = cache.keys();
            while (enm.hasMoreElements()) {
                name = (String) enm.nextElement();
                SettingEntry entry = (SettingEntry) cache.get(name);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                DataOutputStream os = new DataOutputStream(bos);
                os.writeUTF(name);
                os.writeByte(entry.type);
                os.writeUTF(entry.value);
                os.flush();
                byte[] data = bos.toByteArray();
                store.addRecord(data, 0, bos.size());
            }
            store.closeRecordStore();
            return;
        } catch (RecordStoreNotFoundException e) {
            e.printStackTrace();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void putInt(String key, int value) {
        // Ints are kept as decimal text with type 1; for example, 42 becomes the entry (1, "42").
        cache.put(key, new SettingEntry((byte) 1, new StringBuffer().append(value).toString()));
    }

    public static int getInt(String key, int fallback) {
        SettingEntry entry;
        // An entry of any other type is treated as absent and the fallback is returned.
        if ((entry = (SettingEntry) cache.get(key)) != null && entry.type == 1) {
            return Integer.parseInt(entry.value);
        }
        return fallback;
    }

    /**
     * The whole list is rewritten, with the current profile written first, ahead of the other
     * names.
     */
    private static void saveProfileList(Vector entries) {
        try {
            RecordStore.deleteRecordStore("Profile.storage");
        } catch (RecordStoreNotFoundException e) {
            e.printStackTrace();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
        try {
            RecordStore store = RecordStore.openRecordStore("Profile.storage", true);
            // the first record holds the current profile; records are read back with readUTF
            byte[] bytes = toUtf(currentProfile);
            store.addRecord(bytes, 0, bytes.length);
            for (int i = 0; i < entries.size(); ++i) {
                String name = (String) entries.elementAt(i);
                // The current name is skipped here because it was already written as the first
                // record.
                if (name.equals(currentProfile)) {
                    continue;
                }
                bytes = toUtf(name);
                store.addRecord(bytes, 0, bytes.length);
            }
            store.closeRecordStore();
        } catch (RecordStoreNotFoundException e) {
            e.printStackTrace();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Produces the length-prefixed modified UTF-8 form that readUTF reads back.
     */
    private static byte[] toUtf(String value) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream os = new DataOutputStream(bos);
        os.writeUTF(value);
        os.flush();
        return bos.toByteArray();
    }

    public static void initProfile() {
        try {
            RecordStore store;
            // Opened without creating, so on a first run this throws and control goes to the
            // default branch.
            RecordEnumeration enm = (store = RecordStore.openRecordStore("Profile.storage", false)).enumerateRecords(null, null, false);
            // Only the first record in enumeration order is taken as the current profile.
            int id = enm.nextRecordId();
            byte[] data = store.getRecord(id);
            DataInputStream is;
            currentProfile = (is = new DataInputStream(new ByteArrayInputStream(data))).readUTF();
            System.out.println(new StringBuffer("Init found current profile : ").append(currentProfile).toString());
            is.close();
            store.closeRecordStore();
        } catch (Exception ex) {
            ex.printStackTrace();
            // The default profile Player is written as the only name before the switch to it.
            currentProfile = "Player";
            Vector entries;
            (entries = new Vector()).addElement(currentProfile);
            saveProfileList(entries);
        }
        // Runs on both paths and loads the settings of whichever profile was chosen.
        switchProfile(currentProfile);
    }
}
