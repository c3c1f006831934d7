/*
 * Null/empty check, plus writers that send plain text or Gson JSON straight to the servlet
 * response.
 */
package htos.coresys.util;

import javax.servlet.http.HttpServletResponse;

import lombok.SneakyThrows;

import com.google.gson.Gson;

public class CommonUtil {
	/**
	 * True only for null or the empty String; any other object is never empty.
	 */
	public static boolean isNullOrEmpty(Object o) {
		return o == null || "".equals(o);
	}

	@SneakyThrows
	public static void toString(HttpServletResponse response, String text) {
		response.setContentType("text/plain;charset=UTF-8");
		response.getWriter().write(text);
	}

	public static void toJsonStr(HttpServletResponse response, Object o) {
		toString(response, new Gson().toJson(o));
	}
}
