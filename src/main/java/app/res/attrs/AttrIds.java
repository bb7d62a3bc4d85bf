/*
 * Holds 34 constant int tables and nothing else: there are no methods and no other state, so every
 * use is a static read of one array. Each array lists its ids in ascending numeric order, and an
 * id's place in its array is its index, so inserting, removing or reordering an entry shifts the
 * index of every entry after it. Many ids appear in more than one table as separate literals, so
 * changing one value means changing it in every table that lists it.
 */
package app.res.attrs;

/**
 * Declared abstract with no constructor of its own, so it can't be instantiated directly; the
 * arrays are reached through the class name.
 */
public abstract class AttrIds {

    /**
     * Nine entries at indices 0 to 8; inserting one id before the last entry would move that entry
     * from index 8 to 9.
     */
    public static final int[] attrIdsA = {
        0x1010139,
        0x7f030226,
        0x7f030248,
        0x7f030335,
        0x7f0303e4,
        0x7f0303e6,
        0x7f0304c9,
        0x7f0304cc,
        0x7f0304d1,
    };

    /**
     * 24 entries; its first five ids also open attrIdsUpperC in the same order, so indices 0 to 4
     * name the same ids in both tables.
     */
    public static final int[] attrIdsB = {
        0x101011f,
        0x1010120,
        0x1010440,
        0x7f030051,
        0x7f030068,
        0x7f030069,
        0x7f03006a,
        0x7f03006b,
        0x7f03006c,
        0x7f03006e,
        0x7f03006f,
        0x7f030070,
        0x7f030071,
        0x7f03021b,
        0x7f0302f6,
        0x7f0302f7,
        0x7f0302f8,
        0x7f030384,
        0x7f030386,
        0x7f030387,
        0x7f03038a,
        0x7f0303d7,
        0x7f0303df,
        0x7f0303e3,
    };

    /**
     * 13 entries; the ids at indices 8 to 12 here also appear in attrIdsUpperB, but there at
     * indices 0, 1, 3, 4 and 6, so the same id has a different index in each table.
     */
    public static final int[] attrIdsC = {
        0x101013f,
        0x1010140,
        0x7f0300a1,
        0x7f0300a2,
        0x7f0300a3,
        0x7f0300a5,
        0x7f0300a6,
        0x7f0300a7,
        0x7f030148,
        0x7f030149,
        0x7f03014b,
        0x7f03014c,
        0x7f03014e,
    };

    /**
     * 42 entries, the second largest table after attrIdsUpperG.
     */
    public static final int[] attrIdsD = {
        0x1010034,
        0x1010095,
        0x1010098,
        0x10100ab,
        0x101011f,
        0x101014f,
        0x10101e5,
        0x7f0300bb,
        0x7f0300bc,
        0x7f0300c0,
        0x7f0300c1,
        0x7f0300c4,
        0x7f0300c5,
        0x7f0300c6,
        0x7f0300c8,
        0x7f0300c9,
        0x7f0300ca,
        0x7f0300cb,
        0x7f0300cc,
        0x7f0300cd,
        0x7f0300ce,
        0x7f0300d3,
        0x7f0300d4,
        0x7f0300d5,
        0x7f0300d7,
        0x7f0300e6,
        0x7f0300e7,
        0x7f0300e8,
        0x7f0300e9,
        0x7f0300ea,
        0x7f0300eb,
        0x7f0300ec,
        0x7f0301bb,
        0x7f030227,
        0x7f030235,
        0x7f030239,
        0x7f0303c2,
        0x7f0303d7,
        0x7f0303df,
        0x7f0303e8,
        0x7f03047f,
        0x7f03048e,
    };

    public static final int[] attrIdsE = {
        0x7f030249,
        0x7f03024b,
        0x7f03024c,
    };

    public static final int[] attrIdsF = {
        0x7f0300e2,
        0x7f0300e5,
    };

    public static final int[] attrIdsG = {
        0x7f0300e3,
        0x7f030315,
        0x7f0303d5,
    };

    /**
     * Two entries; attrIdsI is a one-entry prefix of this table, with the same id at index 0 in
     * both.
     */
    public static final int[] attrIdsH = {
        0x7f030066,
        0x7f030067,
    };

    public static final int[] attrIdsI = {
        0x7f030066,
    };

    public static final int[] attrIdsJ = {
        0x1010109,
        0x1010200,
        0x7f030218,
    };

    public static final int[] attrIdsK = {
        0x1010220,
        0x101048c,
        0x7f0303ef,
        0x7f0303f0,
        0x7f0303f1,
        0x7f0303f2,
    };

    /**
     * 22 entries; its ids at indices 1 to 4 are, in the same order, the four ids at indices 0 to 3
     * of attrIdsO.
     */
    public static final int[] attrIdsL = {
        0x10100d4,
        0x10101b7,
        0x10101b8,
        0x10101b9,
        0x10101ba,
        0x10101e5,
        0x7f030051,
        0x7f030052,
        0x7f030159,
        0x7f0301ab,
        0x7f030234,
        0x7f030236,
        0x7f030237,
        0x7f030238,
        0x7f03023a,
        0x7f03023b,
        0x7f0303c2,
        0x7f0303d7,
        0x7f0303df,
        0x7f03041c,
        0x7f03041d,
        0x7f0304bb,
    };

    public static final int[] attrIdsM = {
        0x101000e,
        0x7f0300b9,
        0x7f0303d4,
        0x7f0303f5,
    };

    public static final int[] attrIdsN = {
        0x101020d,
        0x7f030173,
        0x7f030174,
        0x7f030175,
        0x7f030176,
        0x7f030376,
        0x7f0303b3,
        0x7f030506,
        0x7f030507,
        0x7f030508,
    };

    public static final int[] attrIdsO = {
        0x10101b7,
        0x10101b8,
        0x10101b9,
        0x10101ba,
        0x7f030255,
        0x7f030261,
        0x7f030262,
        0x7f030269,
        0x7f03026a,
        0x7f03026e,
    };

    public static final int[] attrIdsP = {
        0x10101e5,
        0x7f0300a4,
        0x7f0300bb,
        0x7f0300bd,
        0x7f0300be,
        0x7f0300bf,
        0x7f0300c0,
        0x7f0303c2,
        0x7f0303d7,
        0x7f0303df,
        0x7f030412,
        0x7f03041c,
        0x7f03041d,
    };

    public static final int[] attrIdsQ = {
        0x1010107,
        0x7f03008e,
        0x7f030090,
        0x7f030092,
        0x7f030093,
        0x7f030098,
        0x7f0300b3,
        0x7f0300c2,
        0x7f0301bc,
        0x7f0301c3,
        0x7f0304e9,
    };

    /**
     * Both ids also appear in attrIdsQ, there at indices 5 and 10 rather than 0 and 1.
     */
    public static final int[] attrIdsR = {
        0x7f030098,
        0x7f0304e9,
    };

    /**
     * Holds only the adjacent pair 0x7f0303d7, 0x7f0303df, which appears side by side and in the
     * same order in nine other tables: B, D, L, P, W, UpperB, UpperC, UpperD and UpperG.
     */
    public static final int[] attrIdsS = {
        0x7f0303d7,
        0x7f0303df,
    };

    public static final int[] attrIdsT = {
        0x10104b6,
        0x101057f,
        0x7f0302ca,
    };

    /**
     * Differs from attrIdsT only at index 0; indices 1 and 2 hold the same two ids in both tables.
     * Its index-0 id is also index 0 of attrIdsD and attrIdsUpperH.
     */
    public static final int[] attrIdsU = {
        0x1010034,
        0x101057f,
        0x7f0302ca,
    };

    public static final int[] attrIdsV = {
        0x7f0302de,
        0x7f0302e0,
        0x7f030370,
        0x7f030425,
        0x7f0304ad,
    };

    /**
     * 35 entries; its index-1 id is the id at index 0 of attrIdsL.
     */
    public static final int[] attrIdsW = {
        0x10100b3,
        0x10100d4,
        0x10100dd,
        0x101011f,
        0x7f030078,
        0x7f030186,
        0x7f030187,
        0x7f0301a2,
        0x7f0301ab,
        0x7f030220,
        0x7f030254,
        0x7f030256,
        0x7f030258,
        0x7f030259,
        0x7f03025a,
        0x7f03025b,
        0x7f030260,
        0x7f030261,
        0x7f030262,
        0x7f030263,
        0x7f030264,
        0x7f030265,
        0x7f030266,
        0x7f030267,
        0x7f03026b,
        0x7f03026e,
        0x7f03026f,
        0x7f030330,
        0x7f0303d7,
        0x7f0303df,
        0x7f03041f,
        0x7f030420,
        0x7f030421,
        0x7f030422,
        0x7f0304c4,
    };

    /**
     * Its single id also sits at index 1 of attrIdsG.
     */
    public static final int[] attrIdsX = {
        0x7f030315,
    };

    public static final int[] attrIdsY = {
        0x7f03024e,
    };

    public static final int[] attrIdsZ = {
        0x7f03006d,
    };

    /**
     * Ten ids in a run that skips 0x7f030159, which is listed instead in attrIdsL at index 8.
     */
    public static final int[] attrIdsUpperA = {
        0x7f030154,
        0x7f030155,
        0x7f030156,
        0x7f030157,
        0x7f030158,
        0x7f03015a,
        0x7f03015b,
        0x7f03015c,
        0x7f03015d,
        0x7f03015e,
    };

    public static final int[] attrIdsUpperB = {
        0x7f030148,
        0x7f030149,
        0x7f03014a,
        0x7f03014b,
        0x7f03014c,
        0x7f03014d,
        0x7f03014e,
        0x7f0303d7,
        0x7f0303df,
        0x7f03041c,
        0x7f03041d,
    };

    public static final int[] attrIdsUpperC = {
        0x101011f,
        0x1010120,
        0x1010440,
        0x7f030051,
        0x7f030068,
        0x7f030153,
        0x7f0303d7,
        0x7f0303df,
    };

    public static final int[] attrIdsUpperD = {
        0x101011f,
        0x7f030024,
        0x7f030038,
        0x7f03004e,
        0x7f030051,
        0x7f030052,
        0x7f0301ab,
        0x7f030327,
        0x7f0303d7,
        0x7f0303df,
    };

    public static final int[] attrIdsUpperE = {
        0x1010095,
        0x1010096,
        0x1010097,
        0x1010098,
        0x101009a,
        0x101009b,
        0x1010161,
        0x1010162,
        0x1010163,
        0x1010164,
        0x10103ac,
        0x1010585,
        0x7f03020b,
        0x7f030214,
        0x7f030452,
        0x7f030489,
    };

    public static final int[] attrIdsUpperF = {
        0x7f030484,
    };

    /**
     * 72 entries, the largest table, so a valid index here runs from 0 to 71.
     */
    public static final int[] attrIdsUpperG = {
        0x101000e,
        0x101009a,
        0x101011f,
        0x101013f,
        0x1010150,
        0x1010157,
        0x101015a,
        0x7f03007d,
        0x7f03007e,
        0x7f03007f,
        0x7f030080,
        0x7f030081,
        0x7f030082,
        0x7f030083,
        0x7f030084,
        0x7f030085,
        0x7f030086,
        0x7f030087,
        0x7f03015f,
        0x7f030160,
        0x7f030161,
        0x7f030162,
        0x7f030163,
        0x7f030164,
        0x7f0301b1,
        0x7f0301b2,
        0x7f0301b3,
        0x7f0301b4,
        0x7f0301b5,
        0x7f0301b6,
        0x7f0301b7,
        0x7f0301b8,
        0x7f0301bd,
        0x7f0301be,
        0x7f0301bf,
        0x7f0301c0,
        0x7f0301c1,
        0x7f0301c2,
        0x7f0301c4,
        0x7f0301c5,
        0x7f0301c8,
        0x7f030222,
        0x7f030223,
        0x7f030224,
        0x7f030225,
        0x7f03022b,
        0x7f03022c,
        0x7f03022d,
        0x7f03022e,
        0x7f03038e,
        0x7f03038f,
        0x7f030390,
        0x7f030391,
        0x7f030392,
        0x7f03039b,
        0x7f03039c,
        0x7f03039d,
        0x7f0303a4,
        0x7f0303a5,
        0x7f0303a6,
        0x7f0303d7,
        0x7f0303df,
        0x7f030408,
        0x7f030409,
        0x7f03040a,
        0x7f03040b,
        0x7f03040c,
        0x7f03040d,
        0x7f03040e,
        0x7f030429,
        0x7f03042a,
        0x7f03042b,
    };

    /**
     * Three entries, the last table; index 0 holds the same id as index 0 of attrIdsD and
     * attrIdsU.
     */
    public static final int[] attrIdsUpperH = {
        0x1010034,
        0x7f0301b9,
        0x7f0301ba,
    };

}
