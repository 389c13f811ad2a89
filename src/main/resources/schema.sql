-- Schema of the application: drops and recreates the database, its user and every table.
-- Load it as the server's root, e.g. `mariadb -u root < src/main/resources/schema.sql`.
-- Dates are text (yyyy-MM-dd or yyyy-MM-dd HH:mm:ss) and flags TINYINT(1), as the code reads them.

DROP DATABASE IF EXISTS gestio;
CREATE DATABASE gestio CHARACTER SET utf8mb4 COLLATE utf8mb4_unicode_ci;
CREATE USER IF NOT EXISTS 'gestio'@'localhost' IDENTIFIED BY 'gestio';
CREATE USER IF NOT EXISTS 'gestio'@'127.0.0.1' IDENTIFIED BY 'gestio';
GRANT ALL PRIVILEGES ON gestio.* TO 'gestio'@'localhost';
GRANT ALL PRIVILEGES ON gestio.* TO 'gestio'@'127.0.0.1';
USE gestio;

-- Administration
CREATE TABLE usuaris (
    idUsuari BIGINT AUTO_INCREMENT PRIMARY KEY,
    login VARCHAR(50) NOT NULL UNIQUE,
    password VARCHAR(100) NOT NULL,
    nom VARCHAR(100),
    cognoms VARCHAR(150),
    isBloquejat TINYINT(1) NOT NULL DEFAULT 0,
    attemps BIGINT NOT NULL DEFAULT 0,
    dataBaixa VARCHAR(19),
    allowMares TINYINT(1) NOT NULL DEFAULT 0,
    allowVeldevia TINYINT(1) NOT NULL DEFAULT 0,
    allowPelvelia TINYINT(1) NOT NULL DEFAULT 0
);

CREATE TABLE ad_connexions (
    idConnexio BIGINT AUTO_INCREMENT PRIMARY KEY,
    fk_usuari BIGINT,
    data VARCHAR(19),
    ip VARCHAR(45),
    isFallida TINYINT(1),
    usernameFailed VARCHAR(100),
    passwordFailed VARCHAR(100),
    sessionId VARCHAR(100)
);

CREATE TABLE ad_operacions (
    idOperacio BIGINT AUTO_INCREMENT PRIMARY KEY,
    sessionId VARCHAR(100),
    fk_tipusOperacio BIGINT,
    ficha VARCHAR(50),
    data VARCHAR(19),
    fk_usuari BIGINT
);

-- Contacts, shared by mothers and donors through dni
CREATE TABLE calviren (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    dni VARCHAR(20),
    nom VARCHAR(100),
    cognoms VARCHAR(150),
    adreça VARCHAR(255),
    cp VARCHAR(10),
    poblacio BIGINT,
    nacionalitat BIGINT,
    telefon VARCHAR(20),
    mobil VARCHAR(20),
    email VARCHAR(100),
    dataNaixement VARCHAR(10),
    dataalta VARCHAR(19),
    databaixa VARCHAR(19)
);

-- Mothers
CREATE TABLE ficha_mare (
    idMare BIGINT AUTO_INCREMENT PRIMARY KEY,
    dni VARCHAR(20),
    dataAlta VARCHAR(19),
    zona VARCHAR(50),
    fk_estatCivil BIGINT,
    fk_regimVivenda BIGINT,
    fk_estudis BIGINT,
    isMare TINYINT(1),
    isAdolescent TINYINT(1),
    dataUltimPeriode VARCHAR(10),
    dataNaixementNado VARCHAR(10),
    partMultiple TINYINT(1),
    nomNado VARCHAR(100),
    fills01 BIGINT,
    fills13 BIGINT,
    fillsm3 BIGINT,
    altresFamiliars BIGINT,
    hasIngresosLaborals TINYINT(1),
    ingressos BIGINT,
    hasCapFamiliaAtur TINYINT(1),
    fk_programaSubvencio BIGINT,
    fk_tipusEntitatDerivadora BIGINT,
    fk_EntitatDerivadora BIGINT,
    contacteEntitatDerivadora VARCHAR(100),
    adreçaEntitatDerivadora VARCHAR(255),
    telefonEntitatDerivadora VARCHAR(20),
    emailEntitatDerivadora VARCHAR(100),
    dataIniciAjut VARCHAR(10),
    dataFinalitzacioAjut VARCHAR(10),
    dataFinalitzacioPrevistaAjut VARCHAR(10),
    observacions TEXT,
    isFamiliaNombrosa TINYINT(1),
    isFamiliaMonoparental TINYINT(1),
    isFamiliaCompleta TINYINT(1)
);

CREATE TABLE fm_ajuts (
    idAjut BIGINT AUTO_INCREMENT PRIMARY KEY,
    fk_mare BIGINT,
    fk_tipusAjut BIGINT,
    data VARCHAR(10),
    isEntregat TINYINT(1)
);

CREATE TABLE fm_assistencies (
    idAssistencia BIGINT AUTO_INCREMENT PRIMARY KEY,
    fk_mare BIGINT,
    data VARCHAR(10),
    isAssistit TINYINT(1),
    comentari TEXT
);

CREATE TABLE fm_historials (
    idHistorial BIGINT AUTO_INCREMENT PRIMARY KEY,
    fk_mare BIGINT,
    data VARCHAR(10),
    comentari TEXT
);

-- Donors and donations
CREATE TABLE ficha_donant (
    idDonant BIGINT AUTO_INCREMENT PRIMARY KEY,
    dni VARCHAR(20),
    dataAlta VARCHAR(19),
    dataBaixa VARCHAR(19),
    fk_tipusdonacio_donacioperiodica BIGINT,
    fk_periodicitat_donacioperiodica BIGINT,
    import_donacioperiodica FLOAT,
    dataPropera_donacioperiodica VARCHAR(19)
);

CREATE TABLE ficha_donacio (
    idDonacio BIGINT AUTO_INCREMENT PRIMARY KEY,
    fk_donant BIGINT,
    data VARCHAR(19),
    isRebut TINYINT(1),
    import FLOAT,
    fk_tipusDonacio BIGINT,
    isPeriodica TINYINT(1),
    observacions TEXT
);

-- Master tables
CREATE TABLE m_poblacions (idPoblacio BIGINT PRIMARY KEY, descripcio VARCHAR(100));
CREATE TABLE m_nacionalitats (idNacionalitat BIGINT PRIMARY KEY, descripcio VARCHAR(100));
CREATE TABLE m_zones (idZona BIGINT PRIMARY KEY, descripcio VARCHAR(100));
CREATE TABLE m_regimsvivenda (idRegimVivenda BIGINT PRIMARY KEY, descripcio VARCHAR(100));
CREATE TABLE m_estatscivils (idEstatCivil BIGINT PRIMARY KEY, descripcio VARCHAR(100));
CREATE TABLE m_estudis (idEstudi BIGINT PRIMARY KEY, descripcio VARCHAR(100));
CREATE TABLE m_entitatderivadora (idEntitat BIGINT PRIMARY KEY, descripcio VARCHAR(100));
CREATE TABLE m_tipusentitatsderivadores (idTipusEntitatDerivadora BIGINT PRIMARY KEY, descripcio VARCHAR(100));
CREATE TABLE m_programasubvencions (
    idProgramaSubvencio BIGINT PRIMARY KEY,
    nom VARCHAR(100),
    descripcio VARCHAR(255),
    isActiu TINYINT(1)
);
CREATE TABLE m_tipusajuts (idTipusAjut BIGINT PRIMARY KEY, descripcio VARCHAR(100));
CREATE TABLE m_tipusdonacions (idTipusDonacio BIGINT PRIMARY KEY, descripcio VARCHAR(100));

INSERT INTO m_poblacions VALUES (1, 'Barcelona'), (2, 'Girona'), (3, 'Lleida'), (4, 'Tarragona');
INSERT INTO m_nacionalitats VALUES (1, 'Espanyola'), (2, 'Marroquina'), (3, 'Romanesa'), (4, 'Equatoriana');
INSERT INTO m_zones VALUES (1, 'Centre'), (2, 'Nord'), (3, 'Sud');
INSERT INTO m_regimsvivenda VALUES (1, 'Propietat'), (2, 'Lloguer'), (3, 'Habitació rellogada');
INSERT INTO m_estatscivils VALUES (1, 'Soltera'), (2, 'Casada'), (3, 'Separada'), (4, 'Vídua');
INSERT INTO m_estudis VALUES (1, 'Sense estudis'), (2, 'Primaris'), (3, 'Secundaris'), (4, 'Universitaris');
INSERT INTO m_entitatderivadora VALUES (1, 'Serveis Socials'), (2, 'Càritas'), (3, 'Hospital');
INSERT INTO m_tipusentitatsderivadores VALUES (1, 'Pública'), (2, 'Privada'), (3, 'Iniciativa pròpia');
INSERT INTO m_programasubvencions VALUES (1, 'Suport', 'Programa de suport a la maternitat', 1),
    (2, 'Acollida', 'Programa d''acollida', 1);
INSERT INTO m_tipusajuts VALUES (1, 'Alimentació'), (2, 'Roba'), (3, 'Bolquers'), (4, 'Cotxet');
INSERT INTO m_tipusdonacions VALUES (1, 'Transferència'), (2, 'Efectiu'), (3, 'Domiciliació');

-- The first administrator, with every module allowed (login admin, password admin). Passwords are
-- stored as salted PBKDF2 hashes; one stored in clear still logs in once and is then stored hashed.
INSERT INTO usuaris (login, password, nom, cognoms, allowMares, allowVeldevia, allowPelvelia)
    VALUES ('admin', 'pbkdf2:65536:PfTnjt27btFAIq9w3ImoaA==:54okQAg+OYXnxmhsMWBBuwE/Bk1JCHX+QijkQp4uA1M=', 'Administrador', 'del sistema', 1, 1, 1);
