/*
 * Integration test that drives the deposit actions through their URLs, covering create,
 * rights-filtered search, update, approval and department lookup.
 */
package htos.sysfmt.expenses.ext;

import htos.coresys.entity.User;

import org.apache.struts2.junit.StrutsSpringTestCase;
import org.springframework.mock.web.MockHttpServletResponse;

public class DepositActionTest extends StrutsSpringTestCase {
	/**
	 * Resets parameters, session orgIds and the response, then reads params as name/value pairs,
	 * for example "menuId","m1".
	 */
	private String call(String action, String orgIds, String... params) throws Exception {
		request.removeAllParameters();
		request.getSession().setAttribute("orgIds", orgIds);
		response = new MockHttpServletResponse();
		for (int i = 0; i < params.length; i += 2) {
			request.setParameter(params[i], params[i + 1]);
		}
		return executeAction("/deposit_" + action + ".action");
	}

	private String find(String name, String orgIds) throws Exception {
		return call("getProjectList", orgIds, "search", "[{field:'projectName',value:'" + name + "'}]");
	}

	public void testSaveUpdateAndList() throws Exception {
		// A unique project name keeps rows from earlier runs out of the counts.
		String name = "P" + System.nanoTime();
		call("depositOperate", null, "projectName", name, "allUserId", "u1," + name, "menuId", "m1");
		// The name was also a granted id, so orgIds "x,<name>" finds the deposit, while "u2" does
		// not.
		assertTrue(find(name, "x," + name).contains("\"total\":1"));
		assertTrue(find(name, "u2").contains("\"total\":0"));

		String uuid = find(name, null).replaceAll(".*\"uuid\":\"(.*?)\".*", "$1");
		call("depositOperate", null, "uuid", uuid, "projectName", name + "b", "allUserId", "u2");
		assertNotNull(response.getForwardedUrl());
		assertTrue(find(name + "b", "u2").contains(uuid));
		request.getSession().setAttribute("user", new User());
		// Approval needs a session user; granting the deposit's own uuid lets the last list find
		// it.
		call("depositOperate", null, "uuid", uuid, "wfStatus", "2", "allUserId", uuid);
		assertTrue(call("getProjectList", uuid).contains(uuid));
	}

	public void testDeptNameUnknown() throws Exception {
		// executeAction returns the response body, which is empty for an unknown department.
		assertEquals("", call("getDeptName", null, "uuid", "none"));
		assertEquals("text/plain;charset=UTF-8", response.getContentType());
	}
}
