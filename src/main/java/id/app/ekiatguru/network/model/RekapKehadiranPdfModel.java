package id.app.ekiatguru.network.model;

/**
 * A row of the attendance recap PDF. PdfGenerator keeps a list of these and reads no member.
 */
public class RekapKehadiranPdfModel {
}
