package id.app.ekiatguru.data.repository;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.Bank;

import io.objectbox.Box;

import java.util.List;

/**
 * Repository over the ObjectBox box for Bank, master data loaded from the bundled asset.
 */
public class BankRepo {
    private Box<Bank> bankBox;

    public BankRepo() {
        bankBox = ObjectBox.get().boxFor(Bank.class);
    }

    /**
     * Returns null if reading throws.
     */
    public List<Bank> getAllBank() {
        try {
            return bankBox.getAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The rows carry their asset ids, so loading the same asset again overwrites them. Always
     * returns null.
     */
    public Void insertAllBank(List<Bank> data) {
        try {
            bankBox.put(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
