/*
 * Session-held user with an id and a name; it is not mapped as an entity.
 */
package htos.coresys.entity;

import lombok.Getter;

@Getter
public class User {
	private String uuid;
	private String userName;
}
