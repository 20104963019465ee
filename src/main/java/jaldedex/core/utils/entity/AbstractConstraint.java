/*
 * Serializable base for the typed constraint classes, holding only a required flag that the
 * Lombok-generated all-arguments constructor sets.
 */
package jaldedex.core.utils.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public abstract class AbstractConstraint implements Serializable {

	/**
	 * Boxed Boolean, so the flag can be null as well as true or false.
	 */
	private Boolean isRequired;

	/**
	 * @return the isRequired
	 */
	public Boolean isIsRequired() {
		return isRequired;
	}

	/**
	 * Set the isRequired
	 * 
	 * @param isRequired
	 */
	public void setIsRequired(final Boolean isRequired) {
		this.isRequired = isRequired;
	}

}
