package com.synezo.util.datamanage;

import com.synezo.evc.model.actions.EVCImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class StringUtils{
    
	/**
	 * Example: "abc" becomes "Abc". An empty string makes substring(0,1) throw.
	 */
	public static String firstUpper(String subject){
          StringBuffer buf = new StringBuffer();
          buf.append(subject.substring(0,1).toUpperCase());
	      buf.append(subject.substring(1));
          return buf.toString();
	}
	
	public static String firstLower(String subject){
          StringBuffer buf = new StringBuffer();
          buf.append(subject.substring(0,1).toLowerCase());
	      buf.append(subject.substring(1));
          return buf.toString();
	}

	/**
	 * Replaces non-overlapping matches from left to right. Example: ("a-b-c","-","+"): i=1 appends
	 * "a+", s=2; i=3 appends "b+", s=4; no further match, so "c" is appended, giving "a+b+c".
	 */
	public static String replace(String subject, String find, String replace){
		StringBuffer buf = new StringBuffer();
		int l = find.length();
		int s = 0;
		for(int i = subject.indexOf(find); i != -1; i = subject.indexOf(find,s)){
			buf.append(subject.substring(s, i));
			buf.append(replace);
			s = i+l;
		}
		buf.append(subject.substring(s));
		return buf.toString();
	}
	
        /**
         * Starting at index 1 stops a leading capital from producing an empty first word. Each
         * capital starts a new word, so "MyFieldName" gives "My Field Name" and "ABc" gives "A
         * Bc".
         */
        public static String splitByUpperCase(String toSplit){
            String result = "";
            int j = 0;
            for(int i=1; i<toSplit.length(); i++){
		if(Character.isUpperCase(toSplit.charAt(i))){
                    result += toSplit.substring(j, i) + " ";
                    j = i;
		}
            }
            result += toSplit.substring(j, toSplit.length());
            return result;
        }
        
        /**
         * Same splitting with a custom separator, and the whole result is lowercased. Example:
         * ("_","MyField") gives "my_field".
         */
        public static String splitByUpperCase(String separator, String toSplit){
            String result = "";
            int j = 0;
            for(int i=1; i<toSplit.length(); i++){
		if(Character.isUpperCase(toSplit.charAt(i))){
                    result += toSplit.substring(j, i) + separator;
                    j = i;
		}
            }
            result += toSplit.substring(j, toSplit.length());
            return result.toLowerCase();
        }
        
        /**
         * Keeps the first character plus every later uppercase letter, then lowercases them.
         * Example: "myFieldName" gives "mfn". An empty string makes charAt(0) throw.
         */
        public static String initialsToLowerCase(String toSplit){
            String result = "";
            result += toSplit.charAt(0);
            for(int i=1; i<toSplit.length(); i++){
                if(Character.isUpperCase(toSplit.charAt(i))){
                    result += toSplit.charAt(i);
		}
            }
            return result.toLowerCase();
        }
        
        /**
         * Splits at every single space, so "a  b" yields "a", "", "b", and a trailing space yields
         * a final empty entry.
         */
        public static Vector separateIntoWordsBySpace(String toSeparate){
            Vector words = new Vector();
            int s = 0;
            for(int i = toSeparate.indexOf(" "); i != -1; i = toSeparate.indexOf(" ", s)){
                    words.add(toSeparate.substring(s, i));
                    s = i + 1;
            }
            words.add(toSeparate.substring(s, toSeparate.length()));
            return words;
        }
        
        public static boolean isValidEmail(String email){           
            String regex = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*(\\.[_A-Za-z0-9-]+)";
            return email.matches(regex);
        }
        
        /**
         * Only the ASCII digits 0 to 9 count. An empty string returns false.
         */
        public static boolean startsWithNumber(String s){
            if (s.startsWith("0")|| s.startsWith("1") || s.startsWith("2") || s.startsWith("3") 
                    || s.startsWith("4") || s.startsWith("5") || s.startsWith("6") || s.startsWith("7") 
                    || s.startsWith("8") || s.startsWith("9")){
                return true;
            }
            return false;
        }
        
        /**
         * Joins the items with commas: Strings as they are, EVCImage by its path, Float by
         * Float.toString, and null as an empty entry. Example: ["a", null, 1.5f] gives "a,,1.5".
         * Any other item type makes the whole result null. An empty list gives "".
         */
        public static String getStringFromList(List<?> list){
            String item;
            String result = "";

            for(int i=0; i<list.size(); i++){
                if(list.get(i) instanceof String){
                     item = (String)list.get(i);
                }
                else if(list.get(i) instanceof EVCImage){
                     item = ((EVCImage) list.get(i)).getPath();
                }
                else if(list.get(i) instanceof Float){
                     item = Float.toString((Float)list.get(i));
                }
                else if(list.get(i) == null){
                     item = "";
                }
                else{
                    return null;
                }
             
                result += item;
            
                if(i < list.size()-1){
                    result += ",";
                }
            }            

            return result;           
        }
        
        
        /**
         * Each piece is trimmed. String.split drops trailing empty pieces, so "a, b,," gives
         * ["a","b"], while "" gives a single empty string.
         */
        public static List<String> getListFromString(String oldText) {
            List<String> values = new ArrayList<String>();       
            String[] arrayValues = oldText.split(",");
            for(int i=0; i < arrayValues.length; i++){
                values.add(arrayValues[i].trim());
            } 
            return values;
        }
    
}
