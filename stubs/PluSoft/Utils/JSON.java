/*
 * Stand-in for MiniUI's JSON helper, parsed by Gson.
 */
package PluSoft.Utils;

import com.google.gson.Gson;

public class JSON {
	public static Object Decode(String json) {
		return new Gson().fromJson(json, Object.class);
	}
}
