package ralvelin;
public class New_Student_Reports extends javax.swing.JFrame {
}
