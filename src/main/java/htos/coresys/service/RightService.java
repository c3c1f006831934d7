/*
 * Hibernate DAO for Right rows: query by example, delete, save.
 */
package htos.coresys.service;

import htos.coresys.entity.Right;

import java.util.List;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class RightService extends HibernateDaoSupport {
	/**
	 * Matches rows on the example's non-null fields; the identifier is ignored.
	 */
	public List<Right> getRightsList(Right right) {
		return getHibernateTemplate().findByExample(right);
	}

	public void delete(Right right) {
		getHibernateTemplate().delete(right);
	}

	public void saveRight(Right right) {
		getHibernateTemplate().save(right);
	}
}
