/*
 * Entity holding a department's name under a string uuid key.
 */
package htos.coresys.entity;

import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.Getter;

@Entity
@Getter
public class Dept {
	@Id
	private String uuid;
	private String deptName;
}
