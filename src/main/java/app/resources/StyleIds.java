package app.resources;

/**
 * Android resource ids, named after their values.
 */
public abstract class StyleIds {

/**
 * The type byte here is 0x13, not 0x0e, so these ids never clash with those in ResourceIds. For
 * example, 0x7f13000a is 0x7f130000 (2131951616) plus 10, which gives 2131951626.
 */
static public int id_7f13000a = 2131951626;

}
