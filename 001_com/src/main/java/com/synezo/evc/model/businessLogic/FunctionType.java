/*
 * Gives each expression function the name string that identifies it, and turns a name back into
 * its constant by a linear scan over the constants.
 */
package com.synezo.evc.model.businessLogic;

/**
 * Function names model.
 */
public enum FunctionType {

    FABS("FAbs"),
    FADDTO("FAddTo"),
    FAND("FAnd"),
    FAVG("FAvg"),
    FAVGDATA("FAvgData"),
    FCONCAT("FConcat"),
    FCONTAINS("FContains"),
    FCOUNT("FCount"),
    FCOUNTDATA("FCountData"),
    FDELETE("FDelete"),
    FDIFF("FDiff"),
    FDISTINCTDATA("FDistinctData"),
    FDIV("FDiv"),
    /**
     * This name is "Fempty", with a lowercase e, and the lookup is case-sensitive, so only that
     * exact spelling finds FEMPTY.
     */
    FEMPTY("Fempty"),
    FEQUALS("FEquals"),
    FFILTER("FFilter"),
    FFIRSTPAGE("FFirstPage"),
    FGREATER("FGreater"),
    FGREATEREQUALS("FGreaterEquals"),
    FINDEXOF("FIndexOf"),
    FLASTPAGE("FLastPage"),
    FLESS("FLess"),
    FLESSEQUALS("FLessEquals"),
    FLOWERCASE("FLowerCase"),
    FMAX("FMax"),
    FMAXDATA("FMaxData"),
    FMIN("FMin"),
    FMINDATA("FMinData"),
    FMINUS("FMinus"),
    FMOD("FMod"),
    FMODIFY("FModify"),
    FMUL("FMul"),
    FNEW("FNew"),
    FNEXTPAGE("FNextPage"),
    FNOT("FNot"),
    FOR("FOr"),
    FPERCENT("FPercent"),
    FPLUS("FPlus"),
    FPREVIOUSPAGE("FPreviousPage"),
    FREGEX("FRegEx"),
    FREMOVEFROM("FRemoveFrom"),
    FROUND("FRound"),
    FSELECT("FSelect"),
    FSQRT("FSqrt"),
    FSUBSTRING("FSubstring"),
    FSUMDATA("FSumData"),
    FUPPERCASE("FUpperCase"),
    FUPPERFIRSTCASE("FUpperFirstCase"),
    FXOR("FXor");
    /**
     * The name of the function.
     */
    String name;

    /**
     * Private contructor of the enum.
     *
     * @param name Name of the function.
     */
    private FunctionType(String name) {
        this.name = name;
    }

    /**
     * Returns the name of the function.
     *
     * @return The name of the function.
     */
    public String getName() {
        return name;
    }

    /**
     * Matches with String.equals, so the match is exact and case-sensitive: "FAbs" gives FABS, but
     * "fabs" gives null. A null argument also gives null, because equals(null) is false. The
     * constants are checked in declaration order.
     */
    public static FunctionType getFunctionType(String functionTypeName) {
        for (FunctionType type : FunctionType.values()) {
            if (type.getName().equals(functionTypeName)) {
                return type;
            }
        }
        // Reached when no constant's name matches, so callers must handle a null result.
        return null;
    }
}
