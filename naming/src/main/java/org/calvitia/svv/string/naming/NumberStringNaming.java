/*
 * Builds sequential names from the prefix, the separator and a per-instance counter starting at
 * zero, so prefix "p" yields "p-0", then "p-1".
 */
package org.calvitia.svv.string.naming;

public class NumberStringNaming implements Naming {

	private int id;
	private String prefix;
	private String separator;
	
	@Override
	public String getPrefix() {
		return prefix;
	}

	@Override
	public String getSeparator() {
		// A null separator, including one passed to setSeparator, falls back to "-" and is kept.
		if ( null == separator ) {
			separator = "-";
		}
		return separator;
	}

	@Override
	public void setPrefix(String prefix) {
		this.prefix = prefix ;
	}

	@Override
	public void setSeparator(String separator) {
		this.separator = separator;
	}

	public NumberStringNaming (String prefix) {
		this.prefix = prefix ;
	}
	
	@Override
	public String next() {
		return getPrefix() + getSeparator() + (id++);
	}

}
