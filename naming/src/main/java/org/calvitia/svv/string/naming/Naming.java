package org.calvitia.svv.string.naming;

public interface Naming {

	/**
	 * Retrieve the prefix used for naming the parts, e.g.
	 * "p" for "p-1", "p-2", ...
	 * @return
	 */
	public String getPrefix();


	/**
	 * Retrieve the separator used for naming the parts, e.g.
	 * "-" for "p-1", "p-2", ...
	 * @return
	 */
	public String getSeparator();


	/**
	 * Set the prefix to be used. E.g., "p" for "p-1"
	 * @param prefix
	 */
	public void setPrefix ( String prefix ) ;
	

	/**
	 * Set the separator to be used. E.g., "-" for "p-1"
	 * @param separator
	 */
	public void setSeparator (String separator) ;
	
	/**
	 * Returns a fresh name made from prefix, separator and an implementation-specific suffix.
	 */
	public String next () ;

}
