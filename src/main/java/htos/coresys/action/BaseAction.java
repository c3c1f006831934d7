/*
 * Base Struts action whose paging fields are bound from request parameters through Lombok setters
 * and packed into a PageInfo.
 */
package htos.coresys.action;

import htos.coresys.util.PageInfo;
import lombok.Setter;

import com.opensymphony.xwork2.ActionSupport;
import com.opensymphony.xwork2.ModelDriven;

@Setter
public abstract class BaseAction extends ActionSupport implements ModelDriven<Object> {
	/**
	 * Zero-based page number; the size defaults to 10.
	 */
	private int pageIndex;
	private int pageSize = 10;

	public PageInfo getPageInfo() {
		return new PageInfo(pageIndex, pageSize);
	}
}
