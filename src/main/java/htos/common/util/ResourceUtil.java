/*
 * Looks up a key in the sysConfig resource bundle; a missing key throws.
 */
package htos.common.util;

import java.util.ResourceBundle;

public class ResourceUtil {
	public static String getSysConfig(String key) {
		return ResourceBundle.getBundle("sysConfig").getString(key);
	}
}
