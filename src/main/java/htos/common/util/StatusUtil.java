/*
 * String codes written into Right rows as the operation type and the right type.
 */
package htos.common.util;

public class StatusUtil {
	public static final String RIGHT_TYPE_READ = "1";
	public static final String RIGHT_TYPE_USER = "1";
}
