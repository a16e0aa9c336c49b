/*
 * Holds a static Vector that init creates. refresh steps through it, casting each element to
 * Registry.
 */
package unnamed;

import java.util.Vector;

public class Registry {
   
   static Vector entries;

   public static void init() {
      entries = new Vector();
   }

   public static void refresh() {
      for (int idx = 0, n = entries.size(); idx < n; ++idx) {
         Registry entry = (Registry)entries.elementAt(idx);
      }
   }
}
