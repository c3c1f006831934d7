/*
 * Generic Hibernate DAO bound to one entity class that saves and updates entities and runs paged
 * list queries. The list query builds one DetachedCriteria, counts it, then reuses it for one page
 * of rows, and returns both under the keys total and data.
 */
package htos.coresys.service;

import htos.coresys.entity.Right;
import htos.coresys.util.PageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.criterion.Subqueries;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@RequiredArgsConstructor
public class CommonFacadeService<T> extends HibernateDaoSupport {
	private final Class<T> entityClass;

	public String save(T entity, String rightId) {
		return (String) getHibernateTemplate().save(entity);
	}

	public void update(T entity) {
		getHibernateTemplate().update(entity);
	}

	public void saveOrUpdate(T entity) {
		getHibernateTemplate().saveOrUpdate(entity);
	}

	public Map<String, Object> loadMapListForPageHeadOrListOrView(String menuId, PageInfo pageInfo, String orgIds) {
		return loadMapListForPageHeadOrListOrViewSearch(menuId, pageInfo, orgIds, new ArrayList<>());
	}

	public Map<String, Object> loadMapListForPageHeadOrListOrViewSearch(String menuId, PageInfo pageInfo, String orgIds,
			List<Map<String, String>> searchList) {
		DetachedCriteria criteria = DetachedCriteria.forClass(entityClass);
		for (Map<String, String> search : searchList) {
			// Each map must hold field and value, and the match is %value% on that property; an
			// empty list adds no filter.
			criteria.add(Restrictions.like(search.get("field"), search.get("value"), MatchMode.ANYWHERE));
		}
		// orgIds is comma-separated, and only entities whose uuid is the docId of a Right row for
		// one of those ids remain; null skips this filter.
		if (orgIds != null) {
			criteria.add(Subqueries.propertyIn("uuid", DetachedCriteria.forClass(Right.class)
					.add(Restrictions.in("orgId", orgIds.split(","))).setProjection(Projections.property("docId"))));
		}
		Map<String, Object> map = new HashMap<>();
		map.put("total", getHibernateTemplate().findByCriteria(criteria.setProjection(Projections.rowCount())).get(0));
		// Clearing the count projection and restoring ROOT_ENTITY is needed, or the page query
		// would still return a count.
		criteria.setProjection(null).setResultTransformer(Criteria.ROOT_ENTITY);
		// Zero-based paging: index 2 with size 10 skips 20 rows and returns up to 10.
		map.put("data", getHibernateTemplate().findByCriteria(criteria, pageInfo.getPageIndex() * pageInfo.getPageSize(),
				pageInfo.getPageSize()));
		return map;
	}
}
