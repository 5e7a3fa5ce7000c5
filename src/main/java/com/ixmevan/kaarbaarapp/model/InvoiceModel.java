package com.ixmevan.kaarbaarapp.model;

/**
 * One invoice of a classified, as get_invoices.php lists it: serial number, date, description,
 * the PDF to download and the page to view it on.
 */
public class InvoiceModel {
    private final String invoiceSerialNo, invoiceDate, invoiceDescription, invoiceUrl, viewLink;

    public InvoiceModel(String invoiceSerialNo, String invoiceDate, String invoiceDescription, String invoiceUrl, String viewLink) {
        this.invoiceSerialNo = invoiceSerialNo;
        this.invoiceDate = invoiceDate;
        this.invoiceDescription = invoiceDescription;
        this.invoiceUrl = invoiceUrl;
        this.viewLink = viewLink;
    }

    public String getInvoiceSerialNo() {
        return invoiceSerialNo;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getInvoiceDescription() {
        return invoiceDescription;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public String getViewLink() {
        return viewLink;
    }
}
