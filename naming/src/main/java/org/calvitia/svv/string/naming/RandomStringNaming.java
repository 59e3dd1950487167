/*
 * Builds names from the prefix, the separator and the hex form of the bit pattern of a
 * Math.random() double, so names carry no order.
 */
package org.calvitia.svv.string.naming;

public class RandomStringNaming implements Naming {

	
	private String prefix;
	private String separator;
	
	
	public RandomStringNaming () {
		this.prefix = "";
	}
	
	public RandomStringNaming (String prefix ) {
		this.prefix = prefix ;
	}
	
	
	@Override
	public String getPrefix() {
		return prefix ;
	}

	@Override
	public String getSeparator() {
		// A null separator falls back to the empty string, so by default the hex digits follow the
		// prefix directly.
		if ( null == separator ) {
			separator = "";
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


	
	@Override
	public String next() {
		return getPrefix() + getSeparator() + 
				Long.toHexString(Double.doubleToLongBits(Math.random()));
	}

}
