/*
 * Page number and page size passed to paged queries.
 */
package htos.coresys.util;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class PageInfo {
	private int pageIndex;
	private int pageSize;
}
