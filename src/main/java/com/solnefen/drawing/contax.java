/*
 * Holds the two identifier strings that Center passes to its Admod setup calls.
 */
package com.solnefen.drawing;

public class contax {
	public static String 
	id_admod="XcdWTcgKeFprU3toNBSFEPFNptEq0ALARb2Czyocxkl6uQOYaALc5c5ltae1CvQi", 
	id_admodfull="XcdWTcgKeFprU3toNBSFEAr6+ZcsCNzQk9cdqovI8IXbc0kgd79XVSoeAt9IBCyl";
}
