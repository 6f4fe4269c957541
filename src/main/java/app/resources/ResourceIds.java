/*
 * Holds Android resource ids as public static int fields, read elsewhere through the class name
 * since the class has no methods and, being abstract, cannot be created with new. Each field name
 * ends in the id's value written in hexadecimal, and the fields are listed in rising order of
 * value. The fields are not final, so they are not compile-time constants. Each read therefore
 * goes to the stored field at run time rather than being copied into the calling code, and a case
 * label in a switch cannot name one of them.
 */
package app.resources;

/**
 * Android resource ids, named after their values.
 */
public abstract class ResourceIds {

/**
 * The value is the name's suffix read as hex: 0x7f0e0000 is 2131623936, and 0x1c adds 28, giving
 * 2131623964. By the Android id layout, the top byte 0x7f marks an app package, the next byte 0x0e
 * is the type, and the low 16 bits are the entry index. When adding or editing an id, keep the
 * name and value in step, because the naming rule is the only link between them.
 */
static public int id_7f0e001c = 2131623964;
/**
 * Consecutive entries differ by exactly one. Entry 0x1d follows 0x1c, so the value 2131623965 is
 * one above the field before it. Runs like this continue until an entry has no field.
 */
static public int id_7f0e001d = 2131623965;
static public int id_7f0e001e = 2131623966;
static public int id_7f0e001f = 2131623967;
static public int id_7f0e0020 = 2131623968;
static public int id_7f0e0021 = 2131623969;
static public int id_7f0e0022 = 2131623970;
static public int id_7f0e0023 = 2131623971;
static public int id_7f0e0024 = 2131623972;
static public int id_7f0e0025 = 2131623973;
static public int id_7f0e0026 = 2131623974;
static public int id_7f0e0027 = 2131623975;
static public int id_7f0e0028 = 2131623976;
static public int id_7f0e0029 = 2131623977;
static public int id_7f0e002a = 2131623978;
static public int id_7f0e002b = 2131623979;
static public int id_7f0e002c = 2131623980;
static public int id_7f0e002d = 2131623981;
/**
 * Entry 0x2e has no field here, so the value 2131623982 has no name in this class. The values jump
 * from 2131623981 straight to 2131623983.
 */
static public int id_7f0e002f = 2131623983;
static public int id_7f0e0030 = 2131623984;
static public int id_7f0e0031 = 2131623985;
/**
 * Entries 0x32 and 0x33 are not listed, so the values step from 2131623985 to 2131623988. A gap
 * means only that this class has no field for that id.
 */
static public int id_7f0e0034 = 2131623988;
static public int id_7f0e0035 = 2131623989;
static public int id_7f0e0036 = 2131623990;
static public int id_7f0e0037 = 2131623991;
static public int id_7f0e0038 = 2131623992;
static public int id_7f0e0039 = 2131623993;
static public int id_7f0e003a = 2131623994;
static public int id_7f0e003b = 2131623995;
static public int id_7f0e003c = 2131623996;
static public int id_7f0e003d = 2131623997;
static public int id_7f0e003e = 2131623998;
static public int id_7f0e003f = 2131623999;
static public int id_7f0e0040 = 2131624000;
static public int id_7f0e0041 = 2131624001;
static public int id_7f0e0042 = 2131624002;
static public int id_7f0e0043 = 2131624003;
static public int id_7f0e0044 = 2131624004;
static public int id_7f0e0045 = 2131624005;
static public int id_7f0e0047 = 2131624007;
static public int id_7f0e0048 = 2131624008;
static public int id_7f0e0049 = 2131624009;
static public int id_7f0e004a = 2131624010;
static public int id_7f0e004b = 2131624011;
static public int id_7f0e004d = 2131624013;
static public int id_7f0e004e = 2131624014;
/**
 * Entries 0x4f and 0x50 are absent, so the values step from 2131624014 to 2131624017.
 */
static public int id_7f0e0051 = 2131624017;
static public int id_7f0e0052 = 2131624018;
static public int id_7f0e0053 = 2131624019;
static public int id_7f0e0054 = 2131624020;
static public int id_7f0e0055 = 2131624021;
static public int id_7f0e0056 = 2131624022;
static public int id_7f0e0057 = 2131624023;
static public int id_7f0e0058 = 2131624024;
static public int id_7f0e0059 = 2131624025;
static public int id_7f0e005a = 2131624026;
static public int id_7f0e005b = 2131624027;
static public int id_7f0e005c = 2131624028;
static public int id_7f0e005d = 2131624029;
static public int id_7f0e005e = 2131624030;
static public int id_7f0e005f = 2131624031;
static public int id_7f0e0061 = 2131624033;
static public int id_7f0e0062 = 2131624034;
static public int id_7f0e0063 = 2131624035;
static public int id_7f0e0064 = 2131624036;
static public int id_7f0e0065 = 2131624037;
static public int id_7f0e0066 = 2131624038;
static public int id_7f0e0067 = 2131624039;
static public int id_7f0e0068 = 2131624040;
static public int id_7f0e0069 = 2131624041;
static public int id_7f0e006a = 2131624042;
static public int id_7f0e006b = 2131624043;
static public int id_7f0e006c = 2131624044;
static public int id_7f0e006d = 2131624045;
static public int id_7f0e006e = 2131624046;
static public int id_7f0e006f = 2131624047;
static public int id_7f0e0070 = 2131624048;
static public int id_7f0e0071 = 2131624049;
static public int id_7f0e0072 = 2131624050;
static public int id_7f0e0073 = 2131624051;
static public int id_7f0e0074 = 2131624052;
static public int id_7f0e0075 = 2131624053;
static public int id_7f0e0076 = 2131624054;
static public int id_7f0e0078 = 2131624056;
static public int id_7f0e0079 = 2131624057;
static public int id_7f0e007a = 2131624058;
static public int id_7f0e007b = 2131624059;
static public int id_7f0e007c = 2131624060;
static public int id_7f0e007d = 2131624061;
static public int id_7f0e007e = 2131624062;
static public int id_7f0e007f = 2131624063;
static public int id_7f0e0080 = 2131624064;
static public int id_7f0e0081 = 2131624065;
static public int id_7f0e0082 = 2131624066;
static public int id_7f0e0083 = 2131624067;
static public int id_7f0e0084 = 2131624068;
static public int id_7f0e0085 = 2131624069;
static public int id_7f0e0086 = 2131624070;
static public int id_7f0e0087 = 2131624071;
static public int id_7f0e0088 = 2131624072;
static public int id_7f0e0089 = 2131624073;
static public int id_7f0e008a = 2131624074;
static public int id_7f0e008b = 2131624075;
static public int id_7f0e008c = 2131624076;
static public int id_7f0e008d = 2131624077;
static public int id_7f0e008e = 2131624078;
static public int id_7f0e008f = 2131624079;
/**
 * Entries 0x90 and 0x91 are absent, giving a step of three, from 2131624079 to 2131624082.
 */
static public int id_7f0e0092 = 2131624082;
static public int id_7f0e0093 = 2131624083;
static public int id_7f0e0094 = 2131624084;
static public int id_7f0e0095 = 2131624085;
static public int id_7f0e0096 = 2131624086;
static public int id_7f0e0097 = 2131624087;
static public int id_7f0e009a = 2131624090;
static public int id_7f0e009b = 2131624091;
static public int id_7f0e009c = 2131624092;
static public int id_7f0e009e = 2131624094;
static public int id_7f0e009f = 2131624095;
static public int id_7f0e00a1 = 2131624097;
static public int id_7f0e00a2 = 2131624098;
static public int id_7f0e00a4 = 2131624100;
static public int id_7f0e00a5 = 2131624101;
static public int id_7f0e00a6 = 2131624102;
static public int id_7f0e00a7 = 2131624103;
static public int id_7f0e00a8 = 2131624104;
static public int id_7f0e00a9 = 2131624105;
static public int id_7f0e00aa = 2131624106;
static public int id_7f0e00ab = 2131624107;
static public int id_7f0e00ac = 2131624108;
static public int id_7f0e00ad = 2131624109;
static public int id_7f0e00ae = 2131624110;
static public int id_7f0e00b0 = 2131624112;
static public int id_7f0e00b2 = 2131624114;
static public int id_7f0e00b3 = 2131624115;
static public int id_7f0e00b4 = 2131624116;
static public int id_7f0e00b5 = 2131624117;
static public int id_7f0e00b6 = 2131624118;
static public int id_7f0e00b7 = 2131624119;
static public int id_7f0e00b8 = 2131624120;
static public int id_7f0e00b9 = 2131624121;
static public int id_7f0e00bb = 2131624123;
static public int id_7f0e00be = 2131624126;
static public int id_7f0e00bf = 2131624127;
static public int id_7f0e00c2 = 2131624130;
static public int id_7f0e00c3 = 2131624131;
/**
 * The five entries 0xc4 to 0xc8 are absent, so the value goes from 2131624131 to 2131624137. That
 * difference of six matches 0xc9 minus 0xc3.
 */
static public int id_7f0e00c9 = 2131624137;
static public int id_7f0e00ca = 2131624138;
static public int id_7f0e00cd = 2131624141;
static public int id_7f0e00ce = 2131624142;
static public int id_7f0e00d1 = 2131624145;
static public int id_7f0e00d2 = 2131624146;
static public int id_7f0e00d5 = 2131624149;
static public int id_7f0e00d6 = 2131624150;
static public int id_7f0e00d9 = 2131624153;
static public int id_7f0e00da = 2131624154;
static public int id_7f0e00e3 = 2131624163;
static public int id_7f0e00e4 = 2131624164;
static public int id_7f0e00e5 = 2131624165;
static public int id_7f0e00e7 = 2131624167;
static public int id_7f0e00e8 = 2131624168;
/**
 * The sixteen entries 0xe9 to 0xf8 have no fields. The value rises by 17, from 2131624168 to
 * 2131624185, which is the same as the hex distance 0xf9 minus 0xe8.
 */
static public int id_7f0e00f9 = 2131624185;
static public int id_7f0e00fa = 2131624186;
static public int id_7f0e00fb = 2131624187;
static public int id_7f0e00fe = 2131624190;
static public int id_7f0e00ff = 2131624191;
static public int id_7f0e0101 = 2131624193;
static public int id_7f0e0102 = 2131624194;
static public int id_7f0e0103 = 2131624195;
static public int id_7f0e0105 = 2131624197;
static public int id_7f0e0108 = 2131624200;
static public int id_7f0e0109 = 2131624201;
static public int id_7f0e010a = 2131624202;
static public int id_7f0e010b = 2131624203;
static public int id_7f0e010c = 2131624204;
/**
 * The value rises by 14, from 2131624204 to 2131624218, because entries 0x10d to 0x119 are absent.
 */
static public int id_7f0e011a = 2131624218;
static public int id_7f0e011b = 2131624219;
static public int id_7f0e011d = 2131624221;
static public int id_7f0e011e = 2131624222;
static public int id_7f0e011f = 2131624223;
static public int id_7f0e0120 = 2131624224;
static public int id_7f0e0122 = 2131624226;
static public int id_7f0e0123 = 2131624227;
static public int id_7f0e0124 = 2131624228;
static public int id_7f0e0125 = 2131624229;
static public int id_7f0e0126 = 2131624230;
static public int id_7f0e0127 = 2131624231;
static public int id_7f0e0128 = 2131624232;
static public int id_7f0e0129 = 2131624233;
static public int id_7f0e012a = 2131624234;
static public int id_7f0e012d = 2131624237;
static public int id_7f0e012e = 2131624238;
static public int id_7f0e0131 = 2131624241;
static public int id_7f0e0132 = 2131624242;
static public int id_7f0e0139 = 2131624249;
static public int id_7f0e013a = 2131624250;
static public int id_7f0e013c = 2131624252;
static public int id_7f0e013d = 2131624253;
static public int id_7f0e013e = 2131624254;
static public int id_7f0e013f = 2131624255;
static public int id_7f0e0140 = 2131624256;
static public int id_7f0e0141 = 2131624257;
static public int id_7f0e0142 = 2131624258;
static public int id_7f0e0144 = 2131624260;
static public int id_7f0e0145 = 2131624261;
static public int id_7f0e0146 = 2131624262;
static public int id_7f0e0148 = 2131624264;
static public int id_7f0e0149 = 2131624265;
static public int id_7f0e014d = 2131624269;
static public int id_7f0e014e = 2131624270;
static public int id_7f0e0153 = 2131624275;
/**
 * This is the widest step so far: 0x186 minus 0x153 is 51. The value therefore moves from
 * 2131624275 to 2131624326, with fifty entries between them having no field.
 */
static public int id_7f0e0186 = 2131624326;
static public int id_7f0e0199 = 2131624345;
static public int id_7f0e019a = 2131624346;
static public int id_7f0e019b = 2131624347;
static public int id_7f0e019c = 2131624348;
static public int id_7f0e019e = 2131624350;
static public int id_7f0e019f = 2131624351;
static public int id_7f0e01a0 = 2131624352;
static public int id_7f0e01a1 = 2131624353;
static public int id_7f0e01a2 = 2131624354;
static public int id_7f0e01a4 = 2131624356;
static public int id_7f0e01a5 = 2131624357;
static public int id_7f0e01a7 = 2131624359;
static public int id_7f0e01a8 = 2131624360;
static public int id_7f0e01a9 = 2131624361;
static public int id_7f0e01aa = 2131624362;
static public int id_7f0e01ab = 2131624363;
/**
 * This entry stands alone between two gaps. The entry before it is 0x1ab (2131624363), and 0x1da
 * is 474 more than 0x7f0e0000, giving 2131624410. The next field, 0x20a, is another 48 entries on.
 */
static public int id_7f0e01da = 2131624410;
static public int id_7f0e020a = 2131624458;
static public int id_7f0e020b = 2131624459;
static public int id_7f0e020d = 2131624461;
static public int id_7f0e020e = 2131624462;
static public int id_7f0e020f = 2131624463;
static public int id_7f0e0211 = 2131624465;
/**
 * Entry 0x234 is 564, so its value is 2131623936 plus 564, which is 2131624500. The step from
 * 0x211 (2131624465) is 35.
 */
static public int id_7f0e0234 = 2131624500;
static public int id_7f0e0236 = 2131624502;
static public int id_7f0e0238 = 2131624504;
static public int id_7f0e0239 = 2131624505;
static public int id_7f0e023a = 2131624506;
static public int id_7f0e023c = 2131624508;
static public int id_7f0e023d = 2131624509;
static public int id_7f0e023e = 2131624510;
static public int id_7f0e023f = 2131624511;
static public int id_7f0e0241 = 2131624513;
static public int id_7f0e0242 = 2131624514;
/**
 * After 0x242 (2131624514), seventeen entries have no field, and the list resumes at 0x254, which
 * is 2131624532.
 */
static public int id_7f0e0254 = 2131624532;
static public int id_7f0e0255 = 2131624533;
static public int id_7f0e0256 = 2131624534;
static public int id_7f0e0259 = 2131624537;
static public int id_7f0e025a = 2131624538;
static public int id_7f0e025b = 2131624539;
static public int id_7f0e025d = 2131624541;
static public int id_7f0e025e = 2131624542;
static public int id_7f0e025f = 2131624543;
static public int id_7f0e0260 = 2131624544;
static public int id_7f0e0261 = 2131624545;
static public int id_7f0e0262 = 2131624546;
static public int id_7f0e0263 = 2131624547;
static public int id_7f0e0265 = 2131624549;
static public int id_7f0e0266 = 2131624550;
static public int id_7f0e0267 = 2131624551;
static public int id_7f0e0268 = 2131624552;
static public int id_7f0e0269 = 2131624553;
static public int id_7f0e026a = 2131624554;
static public int id_7f0e026e = 2131624558;
static public int id_7f0e026f = 2131624559;
static public int id_7f0e0270 = 2131624560;
static public int id_7f0e0272 = 2131624562;
static public int id_7f0e0273 = 2131624563;
static public int id_7f0e0274 = 2131624564;
static public int id_7f0e0276 = 2131624566;
static public int id_7f0e0278 = 2131624568;
static public int id_7f0e027c = 2131624572;
static public int id_7f0e027f = 2131624575;
static public int id_7f0e0280 = 2131624576;
static public int id_7f0e0282 = 2131624578;
static public int id_7f0e0283 = 2131624579;
static public int id_7f0e0284 = 2131624580;
static public int id_7f0e0285 = 2131624581;
static public int id_7f0e0286 = 2131624582;
static public int id_7f0e0287 = 2131624583;
static public int id_7f0e028d = 2131624589;
static public int id_7f0e028e = 2131624590;
static public int id_7f0e028f = 2131624591;
static public int id_7f0e0290 = 2131624592;
static public int id_7f0e0292 = 2131624594;
static public int id_7f0e0293 = 2131624595;
static public int id_7f0e0294 = 2131624596;
static public int id_7f0e0296 = 2131624598;
static public int id_7f0e0297 = 2131624599;
static public int id_7f0e0298 = 2131624600;
static public int id_7f0e0299 = 2131624601;
static public int id_7f0e029a = 2131624602;
/**
 * This is the highest value in the class: 2131623936 plus 0x29b, which is 667, gives 2131624603.
 * That is still below Integer.MAX_VALUE (2147483647). Because the top byte 0x7f leaves the sign
 * bit clear, every value here is positive and fits in an int.
 */
static public int id_7f0e029b = 2131624603;

}
