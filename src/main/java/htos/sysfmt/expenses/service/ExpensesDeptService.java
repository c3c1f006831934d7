/*
 * Looks up a department name by uuid.
 */
package htos.sysfmt.expenses.service;

import htos.coresys.entity.Dept;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class ExpensesDeptService extends HibernateDaoSupport {
	public String getDeptName(String uuid) {
		Dept dept = getHibernateTemplate().get(Dept.class, uuid);
		// A missing department yields an empty string, not null.
		return dept == null ? "" : dept.getDeptName();
	}
}
