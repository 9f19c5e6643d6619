package app.model;

import java.util.List;
import java.util.Map;

/** Print data for the receipt2 printers: only the fields the builders set and the printers read. */
public class BillTopInfo {
}
